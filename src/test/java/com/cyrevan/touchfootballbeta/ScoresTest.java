/*
 * Plays two games through Final, a win and then a loss. It then opens the records screen from row
 * 2 of the main menu and checks the tallies that screen reads.
 */
package com.cyrevan.touchfootballbeta;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The records screen, after games that Final tallied. */
@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

	@Test
	public void scoresRowShowsEachTeamsRecordAfterAWinAndALoss() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences(Main.GAME_PREFERENCES, Context.MODE_PRIVATE);
		prefs.edit().putString("Home", "Hawks").putString("Guest", "Bears").putInt("HomeInt", 2)
				.putInt("HomeScore", 21).putInt("GuestScore", 7).commit();
		// The 21-7 win and the 0-3 loss give each team one win and one loss. HomeInt 2 and then 1
		// add up to 3 interceptions in all.
		FinalTest.finish(3);
		prefs.edit().putInt("HomeInt", 1).putInt("HomeScore", 0).putInt("GuestScore", 3).commit();
		FinalTest.finish(0);

		CopyOfMainMenu menu = Robolectric.buildActivity(CopyOfMainMenu.class).setup().get();
		Scores scores = Robolectric.buildActivity(Scores.class, StartTest.tapRow(menu, 2)).setup().get();

		assertEquals("Hawks  Wins: 1  Losses: 1  Interceptions: 3",
				((TextView) scores.findViewById(R.id.home_record)).getText().toString());
		assertEquals("Bears  Wins: 1  Losses: 1",
				((TextView) scores.findViewById(R.id.guest_record)).getText().toString());
	}
}
