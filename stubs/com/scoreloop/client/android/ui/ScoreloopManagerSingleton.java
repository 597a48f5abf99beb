/*
 * Stand-in for a leaderboard and achievements server's client, which no package registry serves.
 * With no server to reach, it keeps the awards won and the records posted in memory, and
 * EntryScreenActivity lists them.
 */
package com.scoreloop.client.android.ui;

import com.scoreloop.client.android.core.model.Achievement;
import com.scoreloop.client.android.core.model.Award;

import java.util.ArrayList;
import java.util.List;

public class ScoreloopManagerSingleton {

	private static final ScoreloopManagerSingleton INSTANCE = new ScoreloopManagerSingleton();

	final List<String> awardsWon = new ArrayList<String>();
	final List<String> records = new ArrayList<String>();
	/** How long the next entry screen shows its welcome-back toast, in ms; 0 for none. */
	long welcomeBackToast;

	public static ScoreloopManagerSingleton get() {
		return INSTANCE;
	}

	/** The toast needs a screen to show on: the entry screen shows it when it opens. */
	public void showWelcomeBackToast(long duration) {
		welcomeBackToast = duration;
	}

	/** The achievements are held here already: there is nothing to load. */
	public void loadAchievements(Runnable continuation) {
	}

	public Achievement getAchievement(String awardId) {
		return new Achievement(new Award(awardId));
	}

	/** Each award is won once; with no server, there is nothing to show or submit beyond that. */
	public void achieveAward(String awardId, boolean showToast, boolean submitNow) {
		String entry = "Award: " + awardId;
		if (!awardsWon.contains(entry)) {
			awardsWon.add(entry);
		}
	}

	public void postRecord(double wins, double losses, int skillRating) {
		records.add("Record: " + (int) wins + " wins, " + (int) losses + " losses, skill "
				+ skillRating);
	}
}
