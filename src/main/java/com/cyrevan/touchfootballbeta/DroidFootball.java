package com.cyrevan.touchfootballbeta;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

/**
 * The game: the home team (the player) against the computer. Each of the four buttons runs one
 * home play. When a home drive ends, the guest has one drive, settled at once, and the home team
 * gets the ball back, first and 10 at spot. Every play's figures go into GamePref under Main's
 * keys. When the clock runs out, Final shows the result.
 */
public class DroidFootball extends Main {

	SharedPreferences mGameSettings;
	/** Every outcome is drawn from here. */
	Random random = new Random();

	String home_name;
	String guest_name;
	int pass_skills;
	int rush_skills;
	int kick_skills;
	int defense_skills;

	/** Game time left, in seconds. */
	int clock;
	int down;
	int to_go;
	/** Yards from the ball to the guest's goal line. */
	int ball;
	int home_touchdowns;

	int home_score, home_pass, home_rush, home_int, home_att, home_comp;
	int guest_score, guest_pass, guest_rush, guest_int, guest_att, guest_comp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		mGameSettings = getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);
		home_name = mGameSettings.getString(GAME_PREFERENCES_HOME, "Home");
		guest_name = mGameSettings.getString(GAME_PREFERENCES_GUEST, "Guest");
		pass_skills = mGameSettings.getInt(GAME_PREFERENCES_PASS_SKILLS, 0);
		rush_skills = mGameSettings.getInt(GAME_PREFERENCES_RUSH_SKILLS, 0);
		kick_skills = mGameSettings.getInt(GAME_PREFERENCES_KICK_SKILLS, 0);
		defense_skills = mGameSettings.getInt(GAME_PREFERENCES_DEFENSE_SKILLS, 0);

		// GameLength is a position in R.array.durations, whose entries begin with their minutes.
		String length = getResources().getStringArray(R.array.durations)[
				mGameSettings.getInt(GAME_PREFERENCES_GAME_LENGTH, 0)];
		duration = Integer.parseInt(length.split(" ")[0]);
		clock = duration * 60;
		firstDown(spot);

		View.OnClickListener play = new View.OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.passplay:
					pass();
					break;
				case R.id.runplay:
					run();
					break;
				case R.id.fieldgoal:
					fieldGoal();
					break;
				case R.id.punt:
					endDrive("Punt");
					break;
				}
				clock -= 15 + random.nextInt(31);
				save();
				show();
				if (clock <= 0) {
					Intent intent = new Intent(DroidFootball.this, Final.class);
					intent.putExtra("touchdown_key", home_touchdowns);
					startActivity(intent);
					finish();
				}
			}
		};
		findViewById(R.id.passplay).setOnClickListener(play);
		findViewById(R.id.runplay).setOnClickListener(play);
		findViewById(R.id.fieldgoal).setOnClickListener(play);
		findViewById(R.id.punt).setOnClickListener(play);
		show();
	}

	/** One pass in twenty is intercepted; the rest are completed more often with PassSkills. */
	void pass() {
		home_att++;
		int r = random.nextInt(100);
		if (r < 5) {
			home_int++;
			endDrive("Pass intercepted");
		} else if (r < 55 + 5 * pass_skills) {
			int yards = Math.min(5 + random.nextInt(16), ball);
			home_comp++;
			home_pass += yards;
			gain(yards, "Pass complete for " + yards + " yards");
		} else {
			gain(0, "Pass incomplete");
		}
	}

	/** A run gains -2 to 7 yards, and RushSkills more. */
	void run() {
		int yards = Math.min(random.nextInt(10) - 2 + rush_skills, ball);
		home_rush += yards;
		gain(yards, "Run for " + yards + " yards");
	}

	/** The kick is good when its distance and the wind are within a reach that grows with KickSkills. */
	void fieldGoal() {
		WindFG fg = new WindFG();
		int distance = ball + 17;
		String kick = distance + " yard field goal, wind " + fg.wind + " " + fg.wind_direction;
		if (distance + fg.wind <= 50 + 5 * kick_skills) {
			home_score += 3;
			endDrive(kick + ": GOOD");
		} else {
			endDrive(kick + ": no good");
		}
	}

	private void gain(int yards, String play) {
		ball -= yards;
		if (ball <= 0) {
			home_score += 7;
			home_touchdowns++;
			endDrive(play + ": TOUCHDOWN");
		} else if (yards >= to_go) {
			firstDown(ball);
			report(play + ": first down");
		} else if (down == 4) {
			endDrive(play + ": turnover on downs");
		} else {
			down++;
			to_go -= yards;
			report(play);
		}
	}

	private void firstDown(int from) {
		ball = from;
		down = 1;
		to_go = Math.min(10, ball);
	}

	/**
	 * The guest's drive: it scores less often the higher DefenseSkills is, and adds its own stats
	 * and game time. Then the home team has the ball again.
	 */
	private void endDrive(String play) {
		int attempts = 2 + random.nextInt(5);
		int completions = random.nextInt(attempts + 1);
		guest_att += attempts;
		guest_comp += completions;
		guest_pass += completions * (5 + random.nextInt(11));
		guest_rush += random.nextInt(41);
		String drive;
		int r = random.nextInt(100) + 10 * defense_skills;
		if (r < 30) {
			guest_score += 7;
			drive = "touchdown";
		} else if (r < 50) {
			guest_score += 3;
			drive = "field goal";
		} else if (random.nextInt(4) == 0) {
			guest_int++;
			drive = "interception";
		} else {
			drive = "punt";
		}
		clock -= 60 + random.nextInt(121);
		firstDown(spot);
		report(play + "\n" + guest_name + " drive: " + drive);
	}

	private void report(String text) {
		((TextView) findViewById(R.id.lastplay)).setText(text);
	}

	private void show() {
		((TextView) findViewById(R.id.score_home)).setText(home_name + " " + home_score);
		((TextView) findViewById(R.id.score_guest)).setText(guest_name + " " + guest_score);
		int left = Math.max(clock, 0);
		((TextView) findViewById(R.id.clockmin)).setText("" + left / 60);
		((TextView) findViewById(R.id.clocksec)).setText(String.format("%02d", left % 60));
		((TextView) findViewById(R.id.downs)).setText("Down " + down + ", " + to_go + " to go");
		((TextView) findViewById(R.id.ballloc)).setText("Ball " + ball + " yards from the goal");
	}

	private void save() {
		SharedPreferences.Editor editor = mGameSettings.edit();
		editor.putInt(GAME_PREFERENCES_HOME_SCORE, home_score);
		editor.putInt(GAME_PREFERENCES_HOME_PASS, home_pass);
		editor.putInt(GAME_PREFERENCES_HOME_RUSH, home_rush);
		editor.putInt(GAME_PREFERENCES_HOME_INT, home_int);
		editor.putInt(GAME_PREFERENCES_HOME_ATT, home_att);
		editor.putInt(GAME_PREFERENCES_HOME_COMP, home_comp);
		editor.putInt(GAME_PREFERENCES_GUEST_SCORE, guest_score);
		editor.putInt(GAME_PREFERENCES_GUEST_PASS, guest_pass);
		editor.putInt(GAME_PREFERENCES_GUEST_RUSH, guest_rush);
		editor.putInt(GAME_PREFERENCES_GUEST_INT, guest_int);
		editor.putInt(GAME_PREFERENCES_GUEST_ATT, guest_att);
		editor.putInt(GAME_PREFERENCES_GUEST_COMP, guest_comp);
		editor.commit();
	}
}
