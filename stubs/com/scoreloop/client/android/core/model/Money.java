/*
 * Stand-in for a leaderboard and achievements server's money type, which no package registry
 * serves. The menu only declares a field of it.
 */
package com.scoreloop.client.android.core.model;

public class Money {
}
