/*
 * Drives the skill-purchase screen through Robolectric and checks the points label, the toasts,
 * the sounds and the stored preferences after each tap. Each test writes its starting state into
 * the game's shared preferences before open() builds the screen, since the screen picks that state
 * up when it is set up. A later write is only seen after a fresh open().
 */
package com.cyrevan.touchfootballbeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The Profile screen: buying skill levels with purchase points. */
@RunWith(RobolectricTestRunner.class)
public class SkillsTest {

	/**
	 * The same preferences file the screen reads and writes, so the assertions can inspect what a
	 * purchase stored.
	 */
	SharedPreferences prefs;

	@Before
	public void prefs() {
		prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences(Main.GAME_PREFERENCES, Context.MODE_PRIVATE);
	}

	static Skills open() {
		// setup() runs the activity through create, start and resume, so the layout and its click
		// handlers are in place before any tap.
		return Robolectric.buildActivity(Skills.class).setup().get();
	}

	static String points(Skills screen) {
		return ((TextView) screen.findViewById(R.id.skill_points)).getText().toString();
	}

	static ShadowSoundPool sounds(Skills screen) throws Exception {
		// The sound manager is private to the screen, so reflection reads it. Its pool is then
		// wrapped in Robolectric's shadow, which records which sound resources were played.
		Field manager = Skills.class.getDeclaredField("mSoundManager");
		manager.setAccessible(true);
		return shadowOf(((SoundManager) manager.get(screen)).mSoundPool);
	}

	@Test
	public void resetGrantsTwentyPointsThatBuyLevelsAndStars() {
		// Pass and kick start above zero so that the reset's zeroing can be seen, and the label
		// first shows the stored 3 points.
		prefs.edit().putInt("Points", 3).putInt("PassSkills", 2).putInt("KickSkills", 1).commit();
		Skills screen = open();
		assertEquals("Purchase Points Available:$3", points(screen));

		screen.findViewById(R.id.reset_skills).performClick();
		// Reset replaces whatever points were stored with 20 and sets the skill levels back to 0.
		assertEquals("Purchase Points Available:$20", points(screen));
		assertEquals(0, prefs.getInt("PassSkills", -1));
		assertEquals(0, prefs.getInt("KickSkills", -1));

		screen.findViewById(R.id.buy_pass).performClick();
		// One level costs 5 points, so 20 - 5 = 15 here, and four buys across the skills spend the
		// 20 down to exactly 0.
		assertEquals("Purchase Points Available:$15", points(screen));
		assertEquals("level: 1", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.buy_rush).performClick();
		screen.findViewById(R.id.buy_kick).performClick();
		screen.findViewById(R.id.buy_defense).performClick();
		assertEquals("Purchase Points Available:$0", points(screen));
		assertEquals("defense skill: 1", ShadowToast.getTextOfLatestToast());
		// The spent balance is written back to preferences, not only shown on screen.
		assertEquals(0, prefs.getInt("Points", -1));
		for (String skill : new String[] { "PassSkills", "RushSkills", "KickSkills", "DefenseSkills" }) {
			assertEquals(skill, 1, prefs.getInt(skill, 0));
		}
		// The level indicators mark bought levels as pressed: at level 1 the first indicator is
		// pressed and the second is not.
		assertTrue(screen.findViewById(R.id.rush0).isPressed());
		assertFalse(screen.findViewById(R.id.rush1).isPressed());
		assertTrue(screen.findViewById(R.id.defense0).isPressed());
	}

	@Test
	public void purchasesAreRefusedWithTooFewPointsOrAtTheCap() {
		// With nothing stored, points start at 0, so the first buy is refused and no level is
		// written.
		Skills screen = open();
		screen.findViewById(R.id.buy_rush).performClick();
		assertEquals("Not enough points to purchase", ShadowToast.getTextOfLatestToast());
		assertEquals(0, prefs.getInt("RushSkills", 0));

		// A fresh screen is needed to pick up the new points. Pass is already at 5 and kick at 3,
		// which the refusal messages show are their caps.
		prefs.edit().putInt("Points", 50).putInt("PassSkills", 5).putInt("KickSkills", 3).commit();
		screen = open();
		screen.findViewById(R.id.buy_pass).performClick();
		assertEquals("max pass skill level reached: 5", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.buy_kick).performClick();
		assertEquals("max kick skill level reached: 3", ShadowToast.getTextOfLatestToast());
		// At the cap, neither the points nor the levels change, even with 50 points available.
		assertEquals(50, prefs.getInt("Points", 0));
		assertEquals(5, prefs.getInt("PassSkills", 0));
		assertEquals(3, prefs.getInt("KickSkills", 0));
	}

	@Test
	public void soundsPlayOnlyWhenSoundIsOn() throws Exception {
		prefs.edit().putInt("Points", 5).commit();
		// The Sounds flag is unset here, so even a successful buy plays nothing.
		Skills quiet = open();
		quiet.findViewById(R.id.buy_pass).performClick();
		assertFalse(sounds(quiet).wasResourcePlayed(R.raw.buy));

		prefs.edit().putInt("Points", 5).putBoolean("Sounds", true).commit();
		Skills loud = open();
		loud.findViewById(R.id.buy_rush).performClick();
		assertTrue(sounds(loud).wasResourcePlayed(R.raw.buy));
		assertFalse(sounds(loud).wasResourcePlayed(R.raw.buzzer));
		// Only 5 points were stored, so the second buy finds 0 left and is refused, which plays
		// the buzzer.
		loud.findViewById(R.id.buy_rush).performClick();
		assertTrue(sounds(loud).wasResourcePlayed(R.raw.buzzer));
	}
}
