/*
 * Shows the game's main menu as a list of six localized entries and opens the matching activity
 * when one is tapped: play, profile, scores, settings, the Scoreloop entry screen or help. Each
 * time onCreate runs, it also writes zero to twelve per-team statistic keys in the private
 * "GamePref" preferences, so a game started from this menu begins from cleared counts. A first
 * press of the back key closes the menu.
 */
package com.cyrevan.touchfootballbeta;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;
import com.heyzap.sdk.HeyzapButton;
import com.heyzap.sdk.HeyzapLib;
import com.scoreloop.client.android.core.model.Money;
import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class CopyOfMainMenu extends Main{

	AdView ad;
	/**
	 * Private "GamePref" preference store, opened in onCreate before the counter reset writes to
	 * it.
	 */
	SharedPreferences mGameSettings;
	Money myStake;
	/**
	 * Value written to every counter key in onCreate; it stays 0 because nothing here changes it.
	 */
	int resetscore = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HeyzapLib.load(this);
		
		setContentView(R.layout.menu);
		// The hardware volume keys adjust the music stream, rather than the ringer, while this
		// screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		mGameSettings = getSharedPreferences("GamePref", Context.MODE_PRIVATE); 

					
		ListView menuList = (ListView)findViewById(R.id.ListView_Menu);
		// This order sets only the display order, because the click handler matches each row by
		// its text and never by its position.
		String[] menuEntries = new String[6];
		menuEntries[0] = getResources().getString(R.string.menu_item_play);
		menuEntries[1] = getResources().getString(R.string.menu_item_Profile);
		menuEntries[2] = getResources().getString(R.string.menu_item_scores);
		menuEntries[3] = getResources().getString(R.string.menu_item_settings);
		menuEntries[4] = getResources().getString(R.string.menu_item_scoreloop);
		menuEntries[5] = getResources().getString(R.string.menu_item_help);

		ArrayAdapter<String> adapt = new ArrayAdapter<String>(this, R.layout.menu_item, menuEntries);

		
		HeyzapButton button = (HeyzapButton)findViewById(R.id.heyzapbutton);
		
	
		 menuList.setAdapter(adapt);

		 menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			 // The tapped row is cast to TextView, so each row of R.layout.menu_item must be a
			 // TextView. Its text is compared case-insensitively with each menu string, so
			 // reordering menuEntries needs no change here, and a text that matches no entry does
			 // nothing.
			 public void onItemClick(AdapterView<?>parent,View itemClicked, int position, long id){
				TextView textView = (TextView)itemClicked;
				String strText = textView.getText().toString();

				if (strText.equalsIgnoreCase(getResources().getString((R.string.menu_item_play)))){
					startActivity(new Intent(CopyOfMainMenu.this, DroidFootball.class));

				}else if (strText.equalsIgnoreCase(getResources().getString((R.string.menu_item_help)))){
					startActivity(new Intent(CopyOfMainMenu.this, Help.class));
				}
				else if (strText.equalsIgnoreCase(getResources().getString((R.string.menu_item_settings)))){
					startActivity(new Intent(CopyOfMainMenu.this, Settings.class));
				}
				else if (strText.equalsIgnoreCase(getResources().getString((R.string.menu_item_scores)))){
					 startActivity(new Intent(CopyOfMainMenu.this, Scores.class));
				}
				else if (strText.equalsIgnoreCase(getResources().getString((R.string.menu_item_Profile)))){
					 startActivity(new Intent(CopyOfMainMenu.this, Skills.class));
				}
				else if (strText.equalsIgnoreCase(getResources().getString((R.string.menu_item_scoreloop)))){
					// Scoreloop shows a welcome-back toast for 2000 ms, which is two seconds,
					// before its entry screen opens.
					final long duration = 2000;
					ScoreloopManagerSingleton.get().showWelcomeBackToast(duration);
					 startActivity(new Intent(CopyOfMainMenu.this, EntryScreenActivity.class));
				}
			}
			 
		 });


		// Write default score value to shared prefs
		SharedPreferences.Editor editor = mGameSettings.edit();
		// Whenever the activity is created, these writes overwrite the score keys with 0. Each
		// editor commits synchronously before the next write starts.
		editor.putInt("HomeScore", resetscore);
		editor.commit();
		SharedPreferences.Editor Guest = mGameSettings.edit();
		Guest.putInt("GuestScore", resetscore);
		Guest.commit();

		//store passing for both teams


		SharedPreferences.Editor Passing1 = mGameSettings.edit();
		Passing1.putInt("HomePass", resetscore);
		Passing1.commit();
		SharedPreferences.Editor Passing2 = mGameSettings.edit();
		Passing2.putInt("GuestPass", resetscore);
		Passing2.commit();

		//Store Rushing for both teams
		SharedPreferences.Editor Rush1 = mGameSettings.edit();
		Rush1.putInt("HomeRush", resetscore);
		Rush1.commit();
		SharedPreferences.Editor Rush2 = mGameSettings.edit();
		Rush2.putInt("GuestRush", resetscore);
		Rush2.commit();

		//Store Interceptions for both teams
		SharedPreferences.Editor Interception1 = mGameSettings.edit();
		Interception1.putInt("HomeInt", resetscore);
		Interception1.commit();
		SharedPreferences.Editor Interception2 = mGameSettings.edit();
		Interception2.putInt("GuestInt", resetscore);
		Interception2.commit();

		//Store Attempts for both teams
		SharedPreferences.Editor Attempts1 = mGameSettings.edit();
		Attempts1.putInt("HomeAtt", resetscore);
		Attempts1.commit();
		SharedPreferences.Editor Attempts2 = mGameSettings.edit();
		Attempts2.putInt("GuestAtt", resetscore);
		Attempts2.commit();

		//Store Completions for both teams
		SharedPreferences.Editor Complete1 = mGameSettings.edit();
		Complete1.putInt("HomeComp", resetscore);
		Complete1.commit();
		SharedPreferences.Editor Complete2 = mGameSettings.edit();
		Complete2.putInt("GuestComp", resetscore);
		Complete2.commit();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Only the first back-key event is handled here. Auto-repeat events, whose repeat count is
		// above 0, fall through to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0){
			finish();
			return true;

		}
		// Every other key keeps the superclass handling.
		return super.onKeyDown(keyCode, event);
	}

	private boolean policy() {
		return ("GamePlaySessionStatus.NORMAL" != "GamePlaySessionStatus.NORMAL");
	}
	@Override
	public void onTerminate(){
		super.onTerminate();
		finish();
	}

	private static final String GamePlaySessionStatus = null;
}
