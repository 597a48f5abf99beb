/*
 * Runs the app from its launcher entry, checks the hand-off from the splash to the menu, then
 * drives the main menu itself. The first test finds the launcher activity through the package
 * manager rather than by name. It then checks the splash's ad screen and its touch hand-off, and
 * prints and compares the menu rows. The second test seeds the game-stat preferences and checks
 * which ones the menu zeroes when it is created. It also maps each row to the screen it starts and
 * checks Back.
 */
package com.cyrevan.touchfootballbeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.vdopia.client.android.VDOActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, as a device would run it, and the main menu that it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Taps a row of the main menu and answers the Intent that the tap started. */
	static Intent tapRow(CopyOfMainMenu menu, int row) {
		ListView rows = (ListView) menu.findViewById(R.id.ListView_Menu);
		// getView builds the row's view so that performItemClick has one to pass, and the position
		// doubles as the item id.
		rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
		// Robolectric records started activities instead of launching them, so the shadow hands
		// back the intent for inspection.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void launcherSplashOpensTheAdThenTheMenuAtATouch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest, so the test follows whichever activity is
		// declared as the launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		// Setting up the splash already starts the ad screen, before any touch.
		assertEquals(VDOActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

		splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		Intent next = null;
		// After the touch, the menu intent is polled for up to 50 × 100 ms = 5 s, which allows for
		// it not being started within dispatchTouchEvent itself.
		for (int i = 0; i < 50 && next == null; i++) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		// By the time the next intent appears, the splash has finished itself.
		assertTrue(splash.isFinishing());
		// The menu is built from the intent the splash sent, as a device would deliver it.
		CopyOfMainMenu menu = Robolectric.buildActivity(CopyOfMainMenu.class, next).setup().get();
		ListAdapter rows = ((ListView) menu.findViewById(R.id.ListView_Menu)).getAdapter();
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < rows.getCount(); i++) {
			shown.append(rows.getItem(i)).append('\n');
		}
		System.out.print("Main menu:\n" + shown);
		// The adapter's items are the row labels, so this fixes both their text and their order.
		assertEquals("Play\nProfile\nScores\nSettings\nScoreloop\nHelp\n", shown.toString());
	}

	@Test
	public void menuZeroesTheGameStatsOpensEachRowsScreenAndClosesOnBack() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences(Main.GAME_PREFERENCES, Context.MODE_PRIVATE);
		// Twelve per-game stats, each seeded with 7 so that a reset to 0 is visible.
		String[] stats = { "HomeScore", "GuestScore", "HomePass", "GuestPass", "HomeRush",
				"GuestRush", "HomeInt", "GuestInt", "HomeAtt", "GuestAtt", "HomeComp", "GuestComp" };
		SharedPreferences.Editor editor = prefs.edit();
		for (String stat : stats) {
			editor.putInt(stat, 7);
		}
		// HomeWins is seeded too but must survive, because the menu zeroes only the per-game stats
		// and not the win tally.
		editor.putInt("HomeWins", 3).commit();

		CopyOfMainMenu menu = Robolectric.buildActivity(CopyOfMainMenu.class).setup().get();
		for (String stat : stats) {
			assertEquals(stat, 0, prefs.getInt(stat, -1));
		}
		assertEquals(3, prefs.getInt("HomeWins", 0));

		// The screens are listed by row position, in the order the menu shows them: Play, Profile,
		// Scores, Settings, Scoreloop, Help.
		Class<?>[] screens = { DroidFootball.class, Skills.class, Scores.class, Settings.class,
				EntryScreenActivity.class, Help.class };
		for (int i = 0; i < screens.length; i++) {
			assertEquals(screens[i].getName(), tapRow(menu, i).getComponent().getClassName());
		}

		// A Back key press must finish the menu.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(menu.isFinishing());
	}
}
