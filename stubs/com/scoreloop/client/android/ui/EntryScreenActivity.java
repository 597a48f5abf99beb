/*
 * Stand-in for a leaderboard and achievements server's entry screen, which no package registry
 * serves. It lists the awards won and the records posted that ScoreloopManagerSingleton holds.
 */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class EntryScreenActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScoreloopManagerSingleton manager = ScoreloopManagerSingleton.get();
		List<String> entries = new ArrayList<String>(manager.awardsWon);
		entries.addAll(manager.records);
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries));
		setContentView(list);
		if (manager.welcomeBackToast > 0) {
			Toast.makeText(this, "Welcome back",
					manager.welcomeBackToast > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			manager.welcomeBackToast = 0;
		}
	}
}
