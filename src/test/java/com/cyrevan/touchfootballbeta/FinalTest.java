/*
 * Opens Final with a touchdown count, as DroidFootball does, after seeding GamePref with a game's
 * figures. It then checks what the screen shows, what it tallies and what it posts. The tests fix
 * the points paid per result: 5 for a win, 2 for a tie and 1 for a loss. They also check that the
 * points dialog appears on the first three games and that recreating the screen does not tally a
 * game twice. The exit paths must zero the per-game stats and keep the running tallies.
 */
package com.cyrevan.touchfootballbeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The final-score screen, opened as DroidFootball opens it at the end of a game. */
@RunWith(RobolectricTestRunner.class)
public class FinalTest {

	/**
	 * These are the twelve per-game keys that DroidFootball saves after every play. The main-menu
	 * exit is expected to zero each of them.
	 */
	static final String[] GAME_STATS = { "HomeScore", "GuestScore", "HomePass", "GuestPass",
			"HomeRush", "GuestRush", "HomeInt", "GuestInt", "HomeAtt", "GuestAtt", "HomeComp",
			"GuestComp" };

	SharedPreferences prefs;

	@Before
	public void freshPrefsAndNoScoreloopEntries() throws Exception {
		prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences(Main.GAME_PREFERENCES, Context.MODE_PRIVATE);
		// The Scoreloop stand-in keeps its entries for the whole run; each test starts with none.
		for (String entries : new String[] { "awardsWon", "records" }) {
			// The lists are private fields of the singleton, so reflection reaches them. Clearing
			// both keeps entries posted in one test off the next test's entry screen.
			Field held = ScoreloopManagerSingleton.class.getDeclaredField(entries);
			held.setAccessible(true);
			((List<?>) held.get(ScoreloopManagerSingleton.get())).clear();
		}
	}

	/**
	 * Returns the controller rather than the activity, so a test can recreate the screen.
	 */
	static ActivityController<Final> ending(int touchdowns) {
		Intent end = new Intent(RuntimeEnvironment.getApplication(), Final.class);
		end.putExtra("touchdown_key", touchdowns);
		return Robolectric.buildActivity(Final.class, end).setup();
	}

	static Final finish(int touchdowns) {
		return ending(touchdowns).get();
	}

	/** The text of the points dialog, which must be showing. */
	static String pointsDialogText() {
		AlertDialog points = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(points.isShowing());
		return ((TextView) points.findViewById(R.id.points)).getText().toString();
	}

	void score(int home, int guest) {
		prefs.edit().putInt("HomeScore", home).putInt("GuestScore", guest).commit();
	}

	static String text(Final screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void pressOk() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)
				.performClick();
		// AlertDialog delivers button clicks through a handler on the main looper. Idling runs the
		// OK listener before the caller reads the Scoreloop entries.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The entries that the Scoreloop entry screen lists. */
	static List<String> scoreloopEntries() {
		// The content's first child is a ListView, and its adapter items are the entry strings.
		EntryScreenActivity screen = Robolectric.buildActivity(EntryScreenActivity.class).setup().get();
		ListAdapter rows = ((ListView) ((ViewGroup) screen.findViewById(android.R.id.content))
				.getChildAt(0)).getAdapter();
		List<String> entries = new ArrayList<String>();
		for (int i = 0; i < rows.getCount(); i++) {
			entries.add((String) rows.getItem(i));
		}
		return entries;
	}

	@Test
	public void finishedGameShowsBothTeamsAndTalliesTheWin() {
		prefs.edit().putString("Home", "Hawks").putString("Guest", "Bears").putInt("HomePass", 140)
				.putInt("HomeRush", 250).putInt("HomeInt", 1).putInt("HomeAtt", 12)
				.putInt("HomeComp", 8).putInt("GuestPass", 90).putInt("GuestRush", 60)
				.putInt("GuestInt", 2).putInt("GuestAtt", 10).putInt("GuestComp", 4)
				.putInt("HomeIntAll", 2).putInt("Points", 4).commit();
		score(21, 7);
		Final screen = finish(3);

		assertEquals("Hawks", text(screen, R.id.final_score_home));
		assertEquals("Bears", text(screen, R.id.final_score_guest));
		assertEquals("21", text(screen, R.id.final_score_home2));
		assertEquals("7", text(screen, R.id.final_score_guest2));
		assertEquals("Pass Comp/Att: 8/12", text(screen, R.id.passattcomp));
		assertEquals("Passing yards: 140", text(screen, R.id.passydshome));
		assertEquals("Rushing yards: 250", text(screen, R.id.rushhome));
		assertEquals("Interceptions: 1", text(screen, R.id.interceptions));
		assertEquals("Pass Comp/Att: 4/10", text(screen, R.id.passattcompguest));
		assertEquals("Passing yards: 90", text(screen, R.id.passydsguest));
		assertEquals("Rushing yards: 60", text(screen, R.id.rushguest));
		assertEquals("Interceptions: 2", text(screen, R.id.interceptionsguest));

		// 21-7 is a win, so HomeWins and GuesLoss go from 0 to 1 and Points goes from 4 to 9. This
		// game's 1 interception takes HomeIntAll from 2 to 3.
		assertEquals(1, prefs.getInt("HomeWins", 0));
		assertEquals(1, prefs.getInt("GuesLoss", 0));
		assertEquals(9, prefs.getInt("Points", 0));
		assertEquals(3, prefs.getInt("HomeIntAll", 0));

		assertTrue(pointsDialogText().startsWith("You Earned: $5"));
		pressOk();
		// With an interception in this game, OK grants the rush award rather than the pass award
		// granted in the HomeInt 0 case below.
		assertEquals(List.of("Award: com.cyrevan.touchfootball.rushaward"), scoreloopEntries());
	}

	@Test
	public void aConfigurationChangeDoesNotTallyTheGameAgain() {
		prefs.edit().putInt("HomeInt", 1).putInt("HomeIntAll", 2).commit();
		score(14, 7);
		// recreate destroys and rebuilds the screen, as a rotation would.
		ending(2).recreate();

		assertEquals(1, prefs.getInt("HomeWins", 0));
		assertEquals(1, prefs.getInt("GuesLoss", 0));
		assertEquals(5, prefs.getInt("Points", 0));
		assertEquals(3, prefs.getInt("HomeIntAll", 0));
		// PointsAlert reads 2 after this one game and its rebuild, while every tally above counts
		// the game once.
		assertEquals(2, prefs.getInt("PointsAlert", 0));
		assertTrue(pointsDialogText().startsWith("You Earned: $5"));
	}

	@Test
	public void lossAndTiePayTheirPointsAndOnlyALossCountsAgainst() {
		// 3-10 is a loss: HomeLoss and GuestWins each get 1, and Points gets 1.
		score(3, 10);
		finish(0);
		assertEquals(1, prefs.getInt("HomeLoss", 0));
		assertEquals(1, prefs.getInt("GuestWins", 0));
		assertEquals(1, prefs.getInt("Points", 0));

		// 7-7 is a tie, so no win or loss count changes and Points goes from 1 to 3.
		score(7, 7);
		finish(1);
		assertEquals(1, prefs.getInt("HomeLoss", 0));
		assertEquals(1, prefs.getInt("GuestWins", 0));
		assertEquals(0, prefs.getInt("HomeWins", 0));
		assertEquals(3, prefs.getInt("Points", 0));
	}

	@Test
	public void pointsDialogShowsOnTheFirstThreeGamesOnly() {
		for (int game = 1; game <= 4; game++) {
			// Reset clears the latest dialog, so a null afterwards means this game showed none.
			ShadowDialog.reset();
			finish(0);
			assertEquals("game " + game, game <= 3, ShadowDialog.getLatestDialog() != null);
		}
	}

	@Test
	public void okGrantsOnlyTheFirstAwardThatApplies() {
		// HomeInt 0 with 250 rushing yards earns the pass award alone, so the pass award is
		// checked ahead of the rush award.
		prefs.edit().putInt("HomeInt", 0).putInt("HomeRush", 250).commit();
		finish(0);
		pressOk();
		assertEquals(List.of("Award: com.cyrevan.touchfootball.passaward"), scoreloopEntries());

		// With two interceptions and 100 rushing yards, ten wins earn win10. The list still holds
		// the first award because the clearing runs only before each test.
		prefs.edit().putInt("HomeInt", 2).putInt("HomeRush", 100).putInt("HomeWins", 10).commit();
		finish(0);
		pressOk();
		assertEquals(List.of("Award: com.cyrevan.touchfootball.passaward",
				"Award: com.cyrevan.touchfootball.win10"), scoreloopEntries());
	}

	@Test
	public void mainMenuButtonZeroesTheGameStatsAndKeepsTheTallies() {
		SharedPreferences.Editor editor = prefs.edit();
		for (String stat : GAME_STATS) {
			editor.putInt(stat, 4);
		}
		editor.putInt("HomeIntAll", 6).putInt("HomeWins", 3).commit();
		// 4-4 is a tie, so Points becomes 2 and HomeWins stays 3. The game's 4 interceptions take
		// HomeIntAll from 6 to 10 before the exit.
		Final screen = finish(0);
		screen.findViewById(R.id.main_menu).performClick();

		assertTrue(screen.isFinishing());
		for (String stat : GAME_STATS) {
			assertEquals(stat, 0, prefs.getInt(stat, -1));
		}
		assertEquals(3, prefs.getInt("HomeWins", 0));
		assertEquals(10, prefs.getInt("HomeIntAll", 0));
		assertEquals(2, prefs.getInt("Points", 0));
	}

	@Test
	public void optionsMenuOpensPostScoreAndHelpAndBackOnlyHints() {
		prefs.edit().putInt("HomeWins", 4).putInt("PassSkills", 2).commit();
		score(14, 0);
		// The 14-0 win lifts HomeWins from 4 to 5, which is the 5.0 that PostScore receives.
		// total_skills carries PassSkills.
		Final screen = finish(2);

		Menu menu = shadowOf(screen).getOptionsMenu();
		menu.performIdentifierAction(R.id.scoreloop_menu_item, 0);
		Intent post = shadowOf(screen).getNextStartedActivity();
		assertEquals(PostScore.class.getName(), post.getComponent().getClassName());
		assertEquals(5.0, post.getDoubleExtra("home_wins", 0), 0);
		assertEquals(2, post.getIntExtra("total_skills", 0));

		menu.performIdentifierAction(R.id.help_menu_item, 0);
		assertEquals(Help.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Push Menu button for exit options", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());

		// The menu's main-menu item zeroes the game stats as the button does and keeps the 5
		// tallied wins.
		menu.performIdentifierAction(R.id.main_menu_item, 0);
		assertTrue(screen.isFinishing());
		assertEquals(0, prefs.getInt("HomeScore", -1));
		assertEquals(5, prefs.getInt("HomeWins", 0));
	}
}
