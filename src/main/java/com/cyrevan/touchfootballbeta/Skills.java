/*
 * Runs the skill shop screen. onCreate loads the spendable points and four skill levels from the
 * "GamePref" preferences, shows the points and marks the earned radio buttons. It then wires one
 * listener per buy button plus a reset listener. Every listener reads points and its own level
 * back from storage on each click, so the preferences are the shared state and the int fields are
 * only working copies. A purchase costs 5 points and raises a level by one, up to 5 for pass and
 * rush and 3 for kick and defense; reset restores 20 points and zero levels, and sounds play only
 * while the "Sounds" preference is true.
 */
package com.cyrevan.touchfootballbeta;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

public class Skills extends Main {

	/**
	 * Opened in onCreate under "GamePref" in private mode; points, all four levels and the sound
	 * flag are read from and written to this one store.
	 */
	SharedPreferences mGameSettings;
	private SoundManager mSoundManager;
	/**
	 * Copies of the stored levels; each buy listener overwrites its own field from storage before
	 * deciding, so these carry nothing between clicks on their own.
	 */
	int pass_skills;
	int rush_skills;
	int kick_skills;
	int defense_skills;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		/***************************************************************************
		 * get super and inflate layout for upgrading skill points
		 * click event for button accesses these methods:
		 *  - 	pass_skills
		 *  - 	rush_skills
		 * - 	kick_skills
		 * - 	defense_skills
		 * */
		
		super.onCreate(savedInstanceState);
		
		// Sounds are registered before any listener can fire; id 1 is played after a successful
		// purchase and id 2 when a purchase is refused for lack of points or because the level is
		// full.
		mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext());
		mSoundManager.addSound(1, R.raw.buy);
		mSoundManager.addSound(2, R.raw.buzzer);

		
		// The layout must be inflated before the findViewById calls below, since the label,
		// buttons and radio buttons all come from it.
		setContentView(R.layout.skills);
		
		
		/*****************************************************************************************
		 * 			set up references to points and buttons
		 *****************************************************************************************/
		
		mGameSettings = getSharedPreferences("GamePref", MODE_PRIVATE);
		// A missing key reads as 0, so before anything stores "Points" (for example the reset
		// button, which stores 20) the label shows zero.
		int skill_points = mGameSettings.getInt("Points", 0);
		
		pass_skills 	=  mGameSettings.getInt("PassSkills", 0);
		rush_skills 	=  mGameSettings.getInt("RushSkills", 0);
		kick_skills 	=  mGameSettings.getInt("KickSkills", 0);
		defense_skills 	=  mGameSettings.getInt("DefenseSkills", 0);
		
		TextView points = (TextView) findViewById(R.id.skill_points);
		points.setText("Purchase Points Available:$" + skill_points);
		
		/*****************************************************************************************
		 * 	buttons for the point purchase screen
		 * 	there is a button for each skill on the screen that has
		 * 	a click listener.
		 * 	each skill level costs 5 points, pass and rush max at 5 levels
		 * 	
		 * 	**** note ***
		 * 	kick and defense max at 3 levels
		 *****************************************************************************************/
		
		Button buy_pass = (Button) findViewById(R.id.buy_pass);
		Button buy_rush = (Button) findViewById(R.id.buy_rush);
		Button buy_kick = (Button) findViewById(R.id.buy_kick);
		Button buy_defense = (Button) findViewById(R.id.buy_defense);
		Button reset_skills = (Button) findViewById(R.id.reset_skills);
		
		/* initialize the widgets to press all the radio buttons up to the pass skill level */
		
		pass_skills(pass_skills);

		/* initialize the widgets to press all the radio buttons up to the rush skill level */
		
		rush_skills(rush_skills);

		/* initialize the widgets to press all the radio buttons up to the kick skill level */
		
		kick_skills(kick_skills);

		/* initialize the widgets to press all the radio buttons up to the defense skill level */
		
		defense_skills(defense_skills);
		
		/**********************************************************************************
		 * 	buy pass button listener on click event 
		 * 	subtract 5 points if available
		 * 	allow at most 5 levels for this skill
		 *************************************************************************************/
		
		buy_pass.setOnClickListener(new View.OnClickListener(){
			// Worked example: with 12 points and pass level 2, the first branch stores 7 points
			// and level 3, shows 7 and marks three pass buttons; a second click leaves 2 points
			// and level 4; a third click falls to the not-enough branch.
			public void onClick(View v) {
				
				int skill_points = mGameSettings.getInt("Points", 0);
				pass_skills =  mGameSettings.getInt("PassSkills", 0);
			
				// Once the level reaches the cap the third branch runs whatever the points are, so
				// a full skill reports the maximum rather than a shortage.
				if ((skill_points >= 5) && (pass_skills < 5)) {
					
					boolean soundvalue = mGameSettings.getBoolean("Sounds", false);
					if(soundvalue){
						mSoundManager.playSound(1);
					}
					
					// Points and level go into one commit, so the charge and the new level are
					// stored together.
					SharedPreferences.Editor editor = mGameSettings.edit();
					editor.putInt("Points", skill_points - 5);
					editor.putInt("PassSkills", pass_skills + 1);
					editor.commit();
					
					// The label uses the value read at the start of the click instead of reading
					// storage again; both agree because the commit has just stored this same
					// difference.
					int newpoints = skill_points - 5;
					
					TextView points = (TextView) findViewById(R.id.skill_points);
					points.setText("Purchase Points Available:$" + newpoints);
					
					// Reading the level back after the commit makes the toast and the star display
					// show the stored value.
					pass_skills =  mGameSettings.getInt("PassSkills", 0);
					Toast.makeText(Skills.this, "level: " + pass_skills, Toast.LENGTH_SHORT).show();
					pass_skills(pass_skills);
					
				} else if ((skill_points < 5) && (pass_skills < 5)) {
					boolean soundvalue = mGameSettings.getBoolean("Sounds", false);
					if(soundvalue){
						mSoundManager.playSound(2);
					}
					Toast.makeText(Skills.this, "Not enough points to purchase", Toast.LENGTH_SHORT).show();
					
				} else {
					// Reached when the stored level is 5 or more; the cap is written back, so a
					// stored 7 becomes 5 here, and no points are charged.
					pass_skills = 5;
					SharedPreferences.Editor editor = mGameSettings.edit();
					editor.putInt("PassSkills", pass_skills);
					editor.commit();
					pass_skills =  mGameSettings.getInt("PassSkills", 0);
					
					boolean soundvalue = mGameSettings.getBoolean("Sounds", false);
					if(soundvalue){
						mSoundManager.playSound(2);
					}
					Toast.makeText(Skills.this, "max pass skill level reached: " + pass_skills, Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		/**********************************************************************************
		 * buy rush button listener on click event 
		 *************************************************************************************/
		
		buy_rush.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				int skill_points = mGameSettings.getInt("Points", 0);
				// Every buy button re-reads its level from storage, so the stored value decides
				// whether a purchase is allowed, also after a reset.
				rush_skills =  mGameSettings.getInt("RushSkills", 0);
				
				// Same flow as pass, with the same 5-point cost and cap of 5, writing under
				// "RushSkills".
				if ((skill_points >= 5) && (rush_skills < 5)) {
					
					boolean soundvalue = mGameSettings.getBoolean("Sounds", false);
					if(soundvalue){
						mSoundManager.playSound(1);
					}
					
					SharedPreferences.Editor editor = mGameSettings.edit();
					editor.putInt("Points", skill_points - 5);
					editor.putInt("RushSkills", rush_skills + 1);
					editor.commit();
					
					int newpoints = skill_points - 5;
					
					TextView points = (TextView) findViewById(R.id.skill_points);
					points.setText("Purchase Points Available:$" + newpoints);
					
					rush_skills =  mGameSettings.getInt("RushSkills", 0);
					Toast.makeText(Skills.this, "rush skill level: " + rush_skills, Toast.LENGTH_SHORT).show();
					rush_skills(rush_skills);
					
				} else if ((skill_points < 5) && (rush_skills < 5)) {
					boolean soundvalue = mGameSettings.getBoolean("Sounds", false);
					if(soundvalue){
						mSoundManager.playSound(2);
					}
					Toast.makeText(Skills.this, "Not enough points to purchase", Toast.LENGTH_SHORT).show();
					
				} else {
					rush_skills = 5;
					SharedPreferences.Editor editor = mGameSettings.edit();
					editor.putInt("RushSkills", rush_skills);
					editor.commit();
					rush_skills =  mGameSettings.getInt("RushSkills", 0);
					boolean soundvalue = mGameSettings.getBoolean("Sounds", false);
					if(soundvalue){
						mSoundManager.playSound(2);
					}
					Toast.makeText(Skills.this, "max rush skill level reached: " + rush_skills, Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		/**********************************************************************************
		 * buy kick button listener on click event
		 *************************************************************************************/
		
		buy_kick.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				int skill_points = mGameSettings.getInt("Points", 0);
				kick_skills =  mGameSettings.getInt("KickSkills", 0);
				
				// Kick uses a cap of 3, matching the three kick buttons handled by kick_skills;
				// from level 3 every click goes to the maximum branch.
				if ((skill_points >= 5) && (kick_skills < 3)) {
					
					boolean soundvalue = mGameSettings.getBoolean("Sounds", false);
					if(soundvalue){
						mSoundManager.playSound(1);
					}
					
					SharedPreferences.Editor editor = mGameSettings.edit();
					editor.putInt("Points", skill_points - 5);
					editor.putInt("KickSkills", kick_skills + 1);
					editor.commit();
					
					int newpoints = skill_points - 5;
					
					TextView points = (TextView) findViewById(R.id.skill_points);
					points.setText("Purchase Points Available:$" + newpoints);
					
					kick_skills =  mGameSettings.getInt("KickSkills", 0);
					Toast.makeText(Skills.this, "Kicking skill level: " + kick_skills, Toast.LENGTH_SHORT).show();
					kick_skills(kick_skills);
					
				} else if ((skill_points < 5) && (kick_skills < 3)) {
					boolean soundvalue = mGameSettings.getBoolean("Sounds", false);
					if(soundvalue){
						mSoundManager.playSound(2);
					}
					Toast.makeText(Skills.this, "Not enough points to purchase", Toast.LENGTH_SHORT).show();
					
				} else {
					// Clamps any stored kick level of 3 or more down to 3 without charging points.
					kick_skills = 3;
					SharedPreferences.Editor editor = mGameSettings.edit();
					editor.putInt("KickSkills", kick_skills);
					editor.commit();
					kick_skills =  mGameSettings.getInt("KickSkills", 0);
					boolean soundvalue = mGameSettings.getBoolean("Sounds", false);
					if(soundvalue){
						mSoundManager.playSound(2);
					}
					Toast.makeText(Skills.this, "max kick skill level reached: " + kick_skills, Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		/**********************************************************************************
		 * buy defense button listener on click event
		 *************************************************************************************/
		
		buy_defense.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				int skill_points = mGameSettings.getInt("Points", 0);
				defense_skills =  mGameSettings.getInt("DefenseSkills", 0);
				
				// Defense follows the kick rules: 5 points per level, at most 3 levels.
				if ((skill_points >= 5) && (defense_skills < 3)) {
					
					boolean soundvalue = mGameSettings.getBoolean("Sounds", false);
					if(soundvalue){
						mSoundManager.playSound(1);
					}
					
					SharedPreferences.Editor editor = mGameSettings.edit();
					editor.putInt("Points", skill_points - 5);
					editor.putInt("DefenseSkills", defense_skills + 1);
					editor.commit();
					
					int newpoints = skill_points - 5;
					TextView points = (TextView) findViewById(R.id.skill_points);
					points.setText("Purchase Points Available:$" + newpoints);
					defense_skills =  mGameSettings.getInt("DefenseSkills", 0);
					
					Toast.makeText(Skills.this, "defense skill: " + defense_skills, Toast.LENGTH_SHORT).show();
					defense_skills(defense_skills);
					
				} else if ((skill_points < 5) && (defense_skills < 3)) {
					boolean soundvalue = mGameSettings.getBoolean("Sounds", false);
					if(soundvalue){
						mSoundManager.playSound(2);
					}
					Toast.makeText(Skills.this, "Not enough points to purchase", Toast.LENGTH_SHORT).show();
					
				} else {
					// Clamps the stored defense level to 3; points stay as they were read.
					defense_skills = 3;
					SharedPreferences.Editor editor = mGameSettings.edit();
					editor.putInt("DefenseSkills", defense_skills);
					editor.commit();
					defense_skills =  mGameSettings.getInt("DefenseSkills", 0);
					boolean soundvalue = mGameSettings.getBoolean("Sounds", false);
					if(soundvalue){
						mSoundManager.playSound(2);
					}
					Toast.makeText(Skills.this, "max defense skill level reached: " + defense_skills, Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		/**********************************************************************************
		 * reset points button listener on click event
		 *************************************************************************************/
		
		reset_skills.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Reset grants 20 points, enough for four purchases at 5 each, and zeroes all four
				// levels in a single commit.
				int reset_points = 20;
				int reset_skills = 0;
				SharedPreferences.Editor editor = mGameSettings.edit();
				editor.putInt("Points", reset_points);
				editor.putInt("PassSkills" 			, reset_skills);
				editor.putInt("RushSkills" 			, reset_skills);
				editor.putInt("KickSkills" 			, reset_skills);
				editor.putInt("DefenseSkills" 		, reset_skills);
				editor.commit();
				
				// Only the points label is refreshed here; the radio buttons keep their pressed
				// state, since this listener calls none of the four display methods.
				TextView points = (TextView) findViewById(R.id.skill_points);
				points.setText("Purchase Points Available:$" + reset_points);
				Toast.makeText(Skills.this, "reset complete", Toast.LENGTH_SHORT).show();
			}
		});
	}

	
	/**********************************************************************************
	 * method to initialize the star rating for the pass skill
	 **********************************************************************************/
	private void pass_skills(int pass_skills){
		
		// Lights the first n pass buttons for level n through setPressed(true); a level of 0 or
		// any value outside 1 to 5 matches no case and changes nothing, and buttons are only ever
		// set pressed here, never cleared.
		RadioButton pass0 = (RadioButton) findViewById(R.id.pass0);
		RadioButton pass1 = (RadioButton) findViewById(R.id.pass1);
		RadioButton pass2 = (RadioButton) findViewById(R.id.pass2);
		RadioButton pass3 = (RadioButton) findViewById(R.id.pass3);
		RadioButton pass4 = (RadioButton) findViewById(R.id.pass4);
				
		switch(pass_skills){	
		case 1:
			pass0.setPressed(true);
			break;
		case 2:
			pass0.setPressed(true);
			pass1.setPressed(true);
			// Only level 2 also checks pass1, so in that case pass1 carries the checked state as
			// well as the pressed one.
			pass1.setChecked(true);
			break;
		case 3:
			pass0.setPressed(true);
			pass1.setPressed(true);
			pass2.setPressed(true);
			break;
		case 4:
			pass0.setPressed(true);
			pass1.setPressed(true);
			pass2.setPressed(true);
			pass3.setPressed(true);
			break;
		case 5: 
			pass0.setPressed(true);
			pass1.setPressed(true);
			pass2.setPressed(true);
			pass3.setPressed(true);
			pass4.setPressed(true);
			break;
		}
	}
	
	/**********************************************************************************
	 * method to initialize the star rating for the rush skill
	 **********************************************************************************/
	private void rush_skills(int rush_skills){
		
		// Same scheme as the pass display for five rush buttons: level n presses rush0 through the
		// nth button, and values outside 1 to 5 leave them as they are.
		RadioButton rush0 = (RadioButton) findViewById(R.id.rush0);
		RadioButton rush1 = (RadioButton) findViewById(R.id.rush1);
		RadioButton rush2 = (RadioButton) findViewById(R.id.rush2);
		RadioButton rush3 = (RadioButton) findViewById(R.id.rush3);
		RadioButton rush4 = (RadioButton) findViewById(R.id.rush4);
				
		switch(rush_skills){	
		case 1:
			rush0.setPressed(true);
			break;
		case 2:
			rush0.setPressed(true);
			rush1.setPressed(true);
			break;
		case 3:
			rush0.setPressed(true);
			rush1.setPressed(true);
			rush2.setPressed(true);
			break;
		case 4:
			rush0.setPressed(true);
			rush1.setPressed(true);
			rush2.setPressed(true);
			rush3.setPressed(true);
			break;
		case 5: 
			rush0.setPressed(true);
			rush1.setPressed(true);
			rush2.setPressed(true);
			rush3.setPressed(true);
			rush4.setPressed(true);
			break;
		}
	}
	
	/**********************************************************************************
	 * method to initialize the star rating for the kick skill
	 **********************************************************************************/
	private void kick_skills(int kick_skills){
		
		// Kick has three buttons, matching its cap of 3 in the buy listener; levels outside 1 to 3
		// press nothing.
		RadioButton kick0 = (RadioButton) findViewById(R.id.kick0);
		RadioButton kick1 = (RadioButton) findViewById(R.id.kick1);
		RadioButton kick2 = (RadioButton) findViewById(R.id.kick2);
				
		switch(kick_skills){	
		case 1:
			kick0.setPressed(true);
			break;
		case 2:
			kick0.setPressed(true);
			kick1.setPressed(true);
			break;
		case 3:
			kick0.setPressed(true);
			kick1.setPressed(true);
			kick2.setPressed(true);
			break;
		}
	}
	
	/**********************************************************************************
	 * method to initialize the star rating for the defensive skill
	 **********************************************************************************/
	private void defense_skills(int defense_skills){
		
		// Works like the kick display: three buttons, level n presses the first n, and any other
		// value changes nothing.
		RadioButton defense0 = (RadioButton) findViewById(R.id.defense0);
		RadioButton defense1 = (RadioButton) findViewById(R.id.defense1);
		RadioButton defense2 = (RadioButton) findViewById(R.id.defense2);
				
		switch(defense_skills){	
		case 1:
			defense0.setPressed(true);
			break;
		case 2:
			defense0.setPressed(true);
			defense1.setPressed(true);
			break;
		case 3:
			defense0.setPressed(true);
			defense1.setPressed(true);
			defense2.setPressed(true);
			break;
		}
	}
	

}
