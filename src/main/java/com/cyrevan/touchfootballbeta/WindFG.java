package com.cyrevan.touchfootballbeta;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Random;

public class WindFG extends Main {
	
	
	boolean direction;
	int maxwind = 20;
	Random randomGenerator = new Random();
	/**
	 * This is drawn when the object is built, while maxwind is still 20, so wind falls in 1 to 20.
	 * onCreate draws it again under the cap that the kick level sets.
	 */
	public int wind = randomGenerator.nextInt(maxwind)+1;
	SharedPreferences mGameSettings;
	int kick_skills;
	
	public WindFG() {
 		// The direction is LEFT when the draw exceeds 0.5 and RIGHT otherwise.
 		direction = (Math.random()>0.5);
 		if (direction)
 			wind_direction = "LEFT"; 
 		else
 			wind_direction = "RIGHT";
 	} // end of constructor
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.skills);
		
		mGameSettings = getSharedPreferences("GamePref", MODE_PRIVATE);
		kick_skills =  mGameSettings.getInt("KickSkills", 0);
		
		// Levels map to caps of 1→50, 2→35 and 3 or more→15. Any other value, including 0, gives
		// 5.
		if (kick_skills == 1){				// Wind capped to 50
			maxwind = 50;
		}
		else if (kick_skills == 2){			// Wind capped to 35
			maxwind = 35;
		}
		else if (kick_skills >= 3){			// Wind capped to 15
			maxwind = 15;
		}
		else{
			maxwind = 5;					// Max wind for novice players
		}
		wind = randomGenerator.nextInt(maxwind)+1;
	}

	
}
