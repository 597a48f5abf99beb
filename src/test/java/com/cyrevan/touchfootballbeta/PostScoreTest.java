/*
 * Follows a record from a finished game to the Scoreloop entry screen. Final's post-record button
 * starts PostScore, which shows the record and posts it. The entry screen, reached from the main
 * menu, must then list the record.
 */
package com.cyrevan.touchfootballbeta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.scoreloop.client.android.ui.EntryScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Posting the home record from the final score, and finding it on the Scoreloop screen. */
@RunWith(RobolectricTestRunner.class)
public class PostScoreTest {

	@Test
	public void postRecordFromFinalShowsOnTheScoreloopEntryScreen() {
		RuntimeEnvironment.getApplication().getSharedPreferences(Main.GAME_PREFERENCES, Context.MODE_PRIVATE)
				.edit().putInt("HomeWins", 2).putInt("HomeLoss", 1).putInt("PassSkills", 3)
				.putInt("HomeScore", 14).putInt("GuestScore", 7).commit();
		// The 14-7 win lifts HomeWins from 2 to 3 before the record is sent, and PassSkills 3
		// becomes the skill level PostScore shows and posts.
		Final screen = FinalTest.finish(2);
		screen.findViewById(R.id.post_record).performClick();

		// PostScore is built from the Intent that Final started, so Final's extras reach its
		// onCreate.
		PostScore post = Robolectric.buildActivity(PostScore.class,
				shadowOf(screen).getNextStartedActivity()).setup().get();
		assertEquals("Home Wins: 3  Home Losses: 1",
				((TextView) post.findViewById(R.id.TextView01)).getText().toString());
		assertEquals(3f, ((RatingBar) post.findViewById(R.id.ratingBar1)).getRating(), 0);
		post.findViewById(R.id.postscore).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
		assertTrue(post.isFinishing());

		CopyOfMainMenu menu = Robolectric.buildActivity(CopyOfMainMenu.class).setup().get();
		// Row 4 of the main menu opens the Scoreloop entry screen.
		Intent scoreloop = StartTest.tapRow(menu, 4);
		assertEquals(EntryScreenActivity.class.getName(), scoreloop.getComponent().getClassName());
		Robolectric.buildActivity(EntryScreenActivity.class, scoreloop).setup();
		assertEquals("Welcome back", ShadowToast.getTextOfLatestToast());
		assertTrue(FinalTest.scoreloopEntries().contains("Record: 3 wins, 1 losses, skill 3"));
	}
}
