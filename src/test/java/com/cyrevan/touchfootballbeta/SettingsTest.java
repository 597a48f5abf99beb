/*
 * Drives the Settings screen with a click, names typed with a key press and a spinner choice. It
 * then checks that the choices return when the screen reopens and that DroidFootball shows the
 * names and the game length. A second test checks the sound toggle and that a name typed without
 * Enter is not saved.
 */
package com.cyrevan.touchfootballbeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings screen: sound, team names and game length, and the game that uses them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	SharedPreferences prefs;

	@Before
	public void prefs() {
		prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences(Main.GAME_PREFERENCES, Context.MODE_PRIVATE);
	}

	static Settings open() {
		return Robolectric.buildActivity(Settings.class).setup().get();
	}

	/**
	 * Sets the text and then sends one key-down. Tests pass Enter to save the name, or another key
	 * to show it is not saved.
	 */
	static void type(Settings screen, int field, String name, int key) {
		EditText edit = (EditText) screen.findViewById(field);
		edit.setText(name);
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
	}

	@Test
	public void choicesAreRestoredOnReopeningAndUsedByTheGame() {
		Settings screen = open();
		// The box starts unticked here, so one click ticks it.
		screen.findViewById(R.id.checkbox).performClick();
		type(screen, R.id.EditText_HomeTeam, "Hawks", KeyEvent.KEYCODE_ENTER);
		type(screen, R.id.EditText_VisitingTeam, "Bears", KeyEvent.KEYCODE_ENTER);
		((Spinner) screen.findViewById(R.id.Spinner_Duration)).setSelection(2);
		// The spinner reports its new selection through the main looper, so idling lets Settings
		// store it before the screen reopens.
		shadowOf(Looper.getMainLooper()).idle();

		Settings again = open();
		assertTrue(((CheckBox) again.findViewById(R.id.checkbox)).isChecked());
		assertEquals("Hawks", ((EditText) again.findViewById(R.id.EditText_HomeTeam)).getText().toString());
		assertEquals("Bears", ((EditText) again.findViewById(R.id.EditText_VisitingTeam)).getText().toString());
		assertEquals(2, ((Spinner) again.findViewById(R.id.Spinner_Duration)).getSelectedItemPosition());

		DroidFootball game = Robolectric.buildActivity(DroidFootball.class).setup().get();
		assertEquals("Hawks 0", ((TextView) game.findViewById(R.id.score_home)).getText().toString());
		assertEquals("Bears 0", ((TextView) game.findViewById(R.id.score_guest)).getText().toString());
		// Position 2 of the durations list gives a ten-minute clock.
		assertEquals("10", ((TextView) game.findViewById(R.id.clockmin)).getText().toString());
	}

	@Test
	public void untickingStoresSoundOffAndOnlyEnterSavesAName() {
		prefs.edit().putBoolean("Sounds", true).commit();
		Settings screen = open();
		// With Sounds stored as true the box opens ticked, so one click stores false.
		screen.findViewById(R.id.checkbox).performClick();
		assertFalse(prefs.getBoolean("Sounds", true));
		assertEquals("Sounds OFF", ShadowToast.getTextOfLatestToast());

		type(screen, R.id.EditText_HomeTeam, "Hawks", KeyEvent.KEYCODE_SPACE);
		// After Space the key is absent altogether, not stored as an empty name.
		assertFalse(prefs.contains("Home"));
	}
}
