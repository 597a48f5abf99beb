package com.cyrevan.touchfootballbeta;

import android.app.Application;

/**
 * The app's Application (android:name in the manifest). It holds the game-play session status,
 * which Final sets back to NORMAL when the player leaves the final-score screen.
 */
public class MyApplicationController extends Application {

	public enum GamePlaySessionStatus {
		NORMAL
	}

	private static GamePlaySessionStatus gamePlaySessionStatus = GamePlaySessionStatus.NORMAL;

	public static void setGamePlaySessionStatus(GamePlaySessionStatus status) {
		gamePlaySessionStatus = status;
	}
}
