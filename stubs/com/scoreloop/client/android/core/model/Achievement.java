/*
 * Stand-in for a leaderboard and achievements server's achievement, which no package registry
 * serves: the player's hold on one award.
 */
package com.scoreloop.client.android.core.model;

public class Achievement {

	private final Award award;

	public Achievement(Award award) {
		this.award = award;
	}

	public Award getAward() {
		return award;
	}
}
