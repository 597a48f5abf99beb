package com.cyrevan.touchfootballbeta;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Records screen: each team's wins and losses, and the home team's running interceptions, as
 * Final tallies them in GamePref. It only reads them.
 */
public class Scores extends Main {

	SharedPreferences mGameSettings;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scores);

		mGameSettings = getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);

		TextView home = (TextView) findViewById(R.id.home_record);
		home.setText(mGameSettings.getString(GAME_PREFERENCES_HOME, "Home")
				+ "  Wins: " + mGameSettings.getInt(GAME_PREFERENCES_HOME_WINS, 0)
				+ "  Losses: " + mGameSettings.getInt(GAME_PREFERENCES_HOME_LOSS, 0)
				+ "  Interceptions: " + mGameSettings.getInt(GAME_PREFERENCES_HOME_INT_ALL, 0));

		TextView guest = (TextView) findViewById(R.id.guest_record);
		guest.setText(mGameSettings.getString(GAME_PREFERENCES_GUEST, "Guest")
				+ "  Wins: " + mGameSettings.getInt(GAME_PREFERENCES_GUEST_WINS, 0)
				+ "  Losses: " + mGameSettings.getInt(GAME_PREFERENCES_GUEST_LOSS, 0));
	}
}
