/*
 * Drives DroidFootball through button clicks under Robolectric and checks its screen, its fields
 * and the figures it saves. Most tests replace its random source after setup with scripted draws,
 * so each click's yards, clock cost and guest drive can be traced by hand. The first test instead
 * plays a seeded game until the clock hands over to Final.
 */
package com.cyrevan.touchfootballbeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Random;

/** A game of touch football, as the menu's Play row starts it. */
@RunWith(RobolectricTestRunner.class)
public class DroidFootballTest {

	SharedPreferences prefs;

	@Before
	public void prefs() {
		prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences(Main.GAME_PREFERENCES, Context.MODE_PRIVATE);
	}

	/** Each nextInt answers the next draw given, then 0. */
	static Random draws(final int... draws) {
		// Only nextInt(int) is scripted, and it is the one call DroidFootball makes. The bound is
		// ignored, so each draw must lie in the range the real call would give.
		return new Random() {
			int next;

			@Override
			public int nextInt(int bound) {
				return next < draws.length ? draws[next++] : 0;
			}
		};
	}

	/**
	 * onCreate has already run when random is replaced, so preferences must be written before this
	 * call. The draws feed only the clicks that follow.
	 */
	DroidFootball game(int... draws) {
		DroidFootball game = Robolectric.buildActivity(DroidFootball.class).setup().get();
		game.random = draws(draws);
		return game;
	}

	static String text(DroidFootball game, int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	@Test
	public void gamePlayedByClicksEndsOnFinalWithItsStatsStored() {
		prefs.edit().putString("Home", "Hawks").putString("Guest", "Bears").putInt("GameLength", 0)
				.commit();
		DroidFootball game = Robolectric.buildActivity(DroidFootball.class).setup().get();
		game.random = new Random(7);
		assertEquals("Hawks 0", text(game, R.id.score_home));
		assertEquals("2", text(game, R.id.clockmin));
		assertEquals("00", text(game, R.id.clocksec));

		int[] buttons = { R.id.passplay, R.id.runplay, R.id.passplay, R.id.fieldgoal, R.id.punt };
		// Each click costs at least 15 of the 120 seconds, so the game ends within eight clicks.
		// Starting with a pass makes home_att above zero.
		for (int i = 0; i < 100 && !game.isFinishing(); i++) {
			game.findViewById(buttons[i % buttons.length]).performClick();
		}

		assertTrue(game.isFinishing());
		Intent end = shadowOf(game).getNextStartedActivity();
		assertEquals(Final.class.getName(), end.getComponent().getClassName());
		assertEquals(game.home_touchdowns, end.getIntExtra("touchdown_key", -1));
		assertTrue(game.home_att > 0);
		assertEquals(game.home_score, prefs.getInt("HomeScore", -1));
		assertEquals(game.guest_score, prefs.getInt("GuestScore", -1));
		assertEquals(game.home_att, prefs.getInt("HomeAtt", -1));
		assertEquals(game.home_comp, prefs.getInt("HomeComp", -1));
		assertEquals(game.home_pass, prefs.getInt("HomePass", -1));
		assertEquals(game.home_rush, prefs.getInt("HomeRush", -1));
		assertEquals(game.guest_att, prefs.getInt("GuestAtt", -1));
		assertEquals(game.guest_rush, prefs.getInt("GuestRush", -1));
	}

	@Test
	public void tenYardsMakeAFirstDownAndFourShortDownsTurnTheBallOver() {
		// Each run draws its yards (draw - 2), then its seconds off the clock.
		DroidFootball game = game(9, 0, 5, 0, 2, 0, 2, 0, 2, 0, 2);
		// Draw 9 gives 7 yards, leaving the ball at 73 on down 2 with 3 to go. Each clock draw of
		// 0 costs 15 seconds.
		game.findViewById(R.id.runplay).performClick();
		assertEquals("Down 2, 3 to go", text(game, R.id.downs));
		// Draw 5 gives 3 yards, exactly the 3 to go, so it is a first down at 70.
		game.findViewById(R.id.runplay).performClick();
		assertEquals("Down 1, 10 to go", text(game, R.id.downs));
		assertEquals(70, game.ball);
		// Draws of 2 gain nothing, and the run on down 4 ends the drive. With the script spent,
		// every guest draw is 0 and the ball returns to 80.
		for (int i = 0; i < 4; i++) {
			game.findViewById(R.id.runplay).performClick();
		}
		assertTrue(text(game, R.id.lastplay).contains("turnover on downs"));
		assertEquals(80, game.ball);
		assertEquals(1, game.down);
		assertEquals(0, game.home_score);
	}

	@Test
	public void reachingTheGoalLineIsATouchdownWorthSeven() {
		DroidFootball game = game(9);
		game.ball = 5;
		// The 7 yards are capped at the 5 left to the goal, so HomeRush is 5.
		game.findViewById(R.id.runplay).performClick();
		assertEquals(7, prefs.getInt("HomeScore", -1));
		assertEquals(5, prefs.getInt("HomeRush", -1));
		assertEquals(1, game.home_touchdowns);
		assertEquals(80, game.ball);
	}

	@Test
	public void fieldGoalIsGoodWithinReachAndMissedBeyondItWithTheWindShown() {
		DroidFootball game = game();
		// Ball 3 makes a 20-yard kick, well inside the reach of 50 at kick level 0. (?s) lets the
		// pattern span the guest-drive line.
		game.ball = 3;
		game.findViewById(R.id.fieldgoal).performClick();
		assertTrue(text(game, R.id.lastplay),
				text(game, R.id.lastplay).matches("(?s)20 yard field goal, wind \\d+ (LEFT|RIGHT): GOOD.*"));
		assertEquals(3, game.home_score);

		game.findViewById(R.id.fieldgoal).performClick();
		assertTrue(text(game, R.id.lastplay),
				text(game, R.id.lastplay).matches("(?s)97 yard field goal, wind \\d+ (LEFT|RIGHT): no good.*"));
		assertEquals(3, game.home_score);
	}

	@Test
	public void windScreenCapsTheWindByTheKickLevel() {
		// With no kick level the cap is 5; a draw capped at 20 would exceed it 3 times in 4.
		for (int screen = 0; screen < 10; screen++) {
			int wind = Robolectric.buildActivity(WindFG.class).setup().get().wind;
			assertTrue("wind " + wind, wind >= 1 && wind <= 5);
		}
	}

	@Test
	public void interceptionEndsTheDrive() {
		DroidFootball game = game(0);
		game.ball = 40;
		game.down = 3;
		game.findViewById(R.id.passplay).performClick();
		assertEquals(1, prefs.getInt("HomeInt", -1));
		assertEquals(1, prefs.getInt("HomeAtt", -1));
		assertEquals(0, prefs.getInt("HomeComp", -1));
		assertEquals(80, game.ball);
		assertEquals(1, game.down);
	}

	@Test
	public void higherSkillLevelsGainMoreAndConcedeLess() {
		// The same draws: a 7-yard run, then a guest drive that scores a touchdown at defense 0.
		DroidFootball rookie = game(9, 0, 2, 0, 0, 0, 25);
		// The punt's guest drive takes 2 (four attempts), 0, 0, 0 and then 25. At defense 0, 25 is
		// below 30, so the guest scores a touchdown.
		rookie.findViewById(R.id.runplay).performClick();
		rookie.findViewById(R.id.punt).performClick();
		assertEquals(7, rookie.home_rush);
		assertEquals(7, rookie.guest_score);

		prefs.edit().putInt("RushSkills", 5).putInt("DefenseSkills", 3).commit();
		// Skills are read in onCreate, so they are stored before this build. RushSkills 5 makes
		// draw 9 a 12-yard run. DefenseSkills 3 lifts the guest roll of 25 to 55, past both
		// scoring cuts, and the spent script's 0 for nextInt(4) makes the drive an interception.
		DroidFootball veteran = game(9, 0, 2, 0, 0, 0, 25);
		veteran.findViewById(R.id.runplay).performClick();
		veteran.findViewById(R.id.punt).performClick();
		assertEquals(12, veteran.home_rush);
		assertEquals(0, veteran.guest_score);
	}
}
