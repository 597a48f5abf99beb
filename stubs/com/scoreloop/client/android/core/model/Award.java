/*
 * Stand-in for a leaderboard and achievements server's award, which no package registry serves:
 * an award is known by its identifier.
 */
package com.scoreloop.client.android.core.model;

public class Award {

	private final String identifier;

	public Award(String identifier) {
		this.identifier = identifier;
	}

	public String getIdentifier() {
		return identifier;
	}
}
