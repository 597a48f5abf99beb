/*
 * Final score screen: on first creation it reads the finished game's stats from the GamePref
 * preferences, tallies the result into the stored win and loss counters and the Points balance,
 * and fills the score and stat views. For the first few games a points dialog appears, and
 * dismissing it calls showaward, which grants at most one Scoreloop achievement based on values
 * kept in fields. The Main Menu button and option both clear the per-game stats before leaving,
 * while the post button and Scoreloop option send stored wins, losses and skills to PostScore.
 * pointearn and homewin10 survive recreation through the saved instance state, so the tally is not
 * repeated.
 */
package com.cyrevan.touchfootballbeta;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.scoreloop.client.android.core.model.Achievement;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class Final extends Main {
	/**
	 * Value written over each per-game stat on reset; being 0, the next game starts from empty
	 * counters.
	 */
	int resetscore = 0;
    int alertcount = 0;
    /**
     * Copy of the HomeRush yards read in onCreate, tested against 200 in showaward.
     */
    int rushachieve;
    /**
     * HomeInt count for this game; a value of 0 grants the pass award in showaward.
     */
    int inthome;
    /**
     * HomeWins as stored before this game's tally, or as restored. A win that takes the count from
     * 9 to 10 therefore qualifies for the 10-win award only from the next game on.
     */
    int homewin10;
	/**
	 * Read from the "touchdown_key" extra; showaward needs 4 or more for the third award.
	 */
	int touchdown_value;
    /**
     * Points added by this game's tally, shown in the points dialog.
     */
    int pointearn;
	SharedPreferences mGameSettings;
	/**
	 * Id shared by showDialog, onCreateDialog and removeDialog for the points dialog.
	 */
	static final int POINTS_DIALOG_ID = 0;
	int gamelength;
   
        
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
			setContentView(R.layout.finalscore);
			// Asks Scoreloop to load achievements early; showaward requests them again before each
			// lookup.
			ScoreloopManagerSingleton.get().loadAchievements(null);
		 	
			// The starting intent must carry extras; otherwise getExtras returns null and the next
			// line throws.
			Bundle bundle = this.getIntent().getExtras();
		    touchdown_value = bundle.getInt("touchdown_key");
		 	// The listeners set here read mGameSettings only when clicked, so assigning it after
		 	// these calls is still in time.
		 	main_menu();     
	        post_score();  
		 	 mGameSettings = getSharedPreferences(GAME_PREFERENCES, MODE_PRIVATE);
	   
		 	// PointsAlert grows by 2 for each game that shows the dialog; with the test below, the
		 	// dialog shows at 0, 2 and 4 and stops once the value reaches 6.
		 	int AlertCount = mGameSettings.getInt(GAME_PREFERENCES_POINTS_ALERT, 0);
		 
		 	 gamelength = mGameSettings.getInt(GAME_PREFERENCES_GAME_LENGTH, 0);
	 		 String Home_nickname = mGameSettings.getString(GAME_PREFERENCES_HOME, "");
	 		 String Guest_nickname = mGameSettings.getString(GAME_PREFERENCES_GUEST, "");
	 		 int Home_score = mGameSettings.getInt(GAME_PREFERENCES_HOME_SCORE, 0);
	 		 int Guest_score = mGameSettings.getInt(GAME_PREFERENCES_GUEST_SCORE, 0);
	 		 int passydshome = mGameSettings.getInt(GAME_PREFERENCES_HOME_PASS, 0);
	 		 int rushhome = mGameSettings.getInt(GAME_PREFERENCES_HOME_RUSH, 0);
	 		 this.rushachieve = rushhome;
	 		 inthome = mGameSettings.getInt(GAME_PREFERENCES_HOME_INT, 0);
	 		int inthomeall = mGameSettings.getInt(GAME_PREFERENCES_HOME_INT_ALL , 0);
	 		 int passatthome = mGameSettings.getInt(GAME_PREFERENCES_HOME_ATT, 0);
	 		 int passcomphome = mGameSettings.getInt(GAME_PREFERENCES_HOME_COMP, 0);
	 		 int homewins = mGameSettings.getInt(GAME_PREFERENCES_HOME_WINS, 0);
	 		 homewin10 = homewins;
	 		 int homeloss = mGameSettings.getInt(GAME_PREFERENCES_HOME_LOSS, 0);
	 		 int passydsguest = mGameSettings.getInt(GAME_PREFERENCES_GUEST_PASS, 0);
	 		 int rushguest = mGameSettings.getInt(GAME_PREFERENCES_GUEST_RUSH, 0);
	 		 int intguest = mGameSettings.getInt(GAME_PREFERENCES_GUEST_INT, 0);
	 		 int passattguest = mGameSettings.getInt(GAME_PREFERENCES_GUEST_ATT, 0);
	 		 int passcompguest = mGameSettings.getInt(GAME_PREFERENCES_GUEST_COMP, 0);
	 		 int guestwins = mGameSettings.getInt(GAME_PREFERENCES_GUEST_WINS, 0);
	 		int guestloss = mGameSettings.getInt(GAME_PREFERENCES_GUEST_LOSS, 0);
	 		 int Points = mGameSettings.getInt(GAME_PREFERENCES_POINTS, 0);
	 		 // Each result pays a fixed amount into Points: win 5, loss 1, tie 2. pointearn is the
	 		 // difference, e.g. Points 12 becomes 17 on a win and pointearn is 5. A tie changes no
	 		 // win or loss counter. A configuration change recreates this screen with saved state;
	 		 // the game is tallied by then, so only the values from before the tally come back.
	 		 if (savedInstanceState != null) {
	 			pointearn = savedInstanceState.getInt("pointearn");
	 			homewin10 = savedInstanceState.getInt("homewin10");
	 		 } else {
	 		 if (Home_score > Guest_score) {
	 			SharedPreferences.Editor ed = mGameSettings.edit();
				// The literal keys "HomeWins" and "GuesLoss" equal Main's
				// GAME_PREFERENCES_HOME_WINS and GAME_PREFERENCES_GUEST_LOSS, so they update the
				// counters read above.
				ed.putInt("HomeWins", homewins +1); 
				ed.putInt(GAME_PREFERENCES_POINTS, Points+5); 
				ed.commit();
				pointearn =(Points+5)-Points;
		 		 SharedPreferences.Editor ed2 = mGameSettings.edit();
					ed2.putInt("GuesLoss", guestloss +1); 
					ed2.commit();	
	 		 	}
	 		else if (Home_score < Guest_score) {
	 			SharedPreferences.Editor le = mGameSettings.edit();
				// "HomeLoss" and "GuestWins" likewise equal Main's HOME_LOSS and GUEST_WINS keys.
				le.putInt("HomeLoss", homeloss +1); 
				le.putInt(GAME_PREFERENCES_POINTS, Points+1); 
				le.commit();
				pointearn =(Points+1)-Points;
		 		 SharedPreferences.Editor ed3 = mGameSettings.edit();
					ed3.putInt("GuestWins", guestwins +1); 
					ed3.commit();
		}
	 		else {
	 			SharedPreferences.Editor pn = mGameSettings.edit();
	 			
				pn.putInt(GAME_PREFERENCES_POINTS, Points+2); 
				pn.commit();
				pointearn =(Points+2)-Points;
	
	 		}
	 		 // Runs after every tallied result and folds this game's HomeInt into the running
	 		 // HomeIntAll total; for example, 2 this game and 7 before stores 9. HomeInt itself is
	 		 // cleared only by the reset on leaving.
	 		 SharedPreferences.Editor pninth = mGameSettings.edit();
			pninth.putInt("HomeIntAll", inthome+inthomeall); 
			pninth.commit();
			
			// onCreateDialog builds the dialog from pointearn, which is already set at this point.
			if (AlertCount <= 5) {
			showDialog(POINTS_DIALOG_ID);
	 		SharedPreferences.Editor ed10 = mGameSettings.edit();
			ed10.putInt(GAME_PREFERENCES_POINTS_ALERT, AlertCount + 2); 
			ed10.commit();	
			}
	 		 }
			
	 		// The views are filled on every creation from stored values the tally leaves
	 		// unchanged, so a recreated screen shows the same scores.
	 		TextView home2 = (TextView)findViewById(R.id.final_score_home);
			  home2.setText(""+Home_nickname); 
			  
			  
		  
			  TextView guest = (TextView)findViewById(R.id.final_score_guest);
			  guest.setText(""+Guest_nickname);
	
			
		TextView homescore = (TextView)findViewById(R.id.final_score_home2);
		  homescore.setText(""+Home_score); 
		  
		  
	  
		  TextView guestscore = (TextView)findViewById(R.id.final_score_guest2);
		  guestscore.setText(""+Guest_score);
		  
		  // Completions come before attempts, e.g. "Pass Comp/Att: 12/20"; home stats go to the
		  // home views and guest stats to the guest views.
		  TextView passattcoma = (TextView)findViewById(R.id.passattcomp);
			  passattcoma.setText("Pass Comp/Att: "+passcomphome+"/"+passatthome);  
			  
			  TextView passydshomea = (TextView)findViewById(R.id.passydshome);
			  passydshomea.setText("Passing yards: "+passydshome);
			  
			  
		  
			  TextView rushhomea = (TextView)findViewById(R.id.rushhome);
			  rushhomea.setText("Rushing yards: "+rushhome); 
		  
		  TextView inta = (TextView)findViewById(R.id.interceptions);
			  inta.setText("Interceptions: "+inthome);
			  
			  TextView passattcomb = (TextView)findViewById(R.id.passattcompguest);
				  passattcomb.setText("Pass Comp/Att: "+passcompguest+"/"+passattguest);  
				  
				  TextView passydshomeb = (TextView)findViewById(R.id.passydsguest);
				  passydshomeb.setText("Passing yards: "+passydsguest);
				  
				  
			  
				  TextView rushhomeb = (TextView)findViewById(R.id.rushguest);
				  rushhomeb.setText("Rushing yards: "+rushguest); 
			  
			  TextView intb = (TextView)findViewById(R.id.interceptionsguest);
				  intb.setText("Interceptions: "+intguest);
				  
				
				  
	
			   Intent aw = getIntent();
			    String action = aw.getStringExtra("com.cyrevan.touchfootball.passaward");
	}
	
 	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("pointearn", pointearn);
		outState.putInt("homewin10", homewin10);
	}

	 /**
	  * Ignores id and always builds the points dialog, inflating final_points and taking its text
	  * from pointearn, e.g. "You Earned: $5" after a win.
	  */
	 @Override
	    protected Dialog onCreateDialog(int id) {
		 
	        /** Create an anonymous implementation of OnClickListener */
	       
	 		 int Points = mGameSettings.getInt(GAME_PREFERENCES_POINTS, 0);
	        
	        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
	        View layout = inflater.inflate(R.layout.final_points,(ViewGroup)findViewById(R.id.root));
	       
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setView(layout);
	        
	        TextView earnings = (TextView)layout.findViewById(R.id.points);
	        earnings.setText("You Earned: $"+pointearn+"\n You earn purchase points with everygame \n use these points in your PROFILE screen to increase skills \n- $5 earned for a Win \n- $2 points earned for a Tie \n- $1 earned for a loss");
	        
	        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
	        	 
	            // Removing rather than dismissing drops the activity's cached dialog, so any later
	            // showDialog rebuilds it with the current pointearn.
	            public void onClick(DialogInterface dialog, int id) {
	                // Grant any earned award, then dismiss the dialog
	               
	    			showaward();
	               (Final.this).removeDialog(POINTS_DIALOG_ID);
	                
	         
	            }
	        });
	       
	        return builder.create();
	    }
	
	/**
	 * Checks the conditions in a fixed order and grants only the first that holds: no home
	 * interceptions, then over 200 home rushing yards, then 4 or more touchdowns with duration
	 * under 5, then 10 or more stored home wins. For example, a game with 0 interceptions and 250
	 * rushing yards grants only the pass award. Each branch reloads achievements, looks one up by
	 * id and awards its identifier.
	 */
	public void showaward() {
		if (inthome == 0) {
			
			String awardId = "com.cyrevan.touchfootball.passaward";	 
		    ScoreloopManagerSingleton.get().loadAchievements(null);    
		    Achievement _achievement_pass= ScoreloopManagerSingleton.get().getAchievement(awardId);                     
		    ScoreloopManagerSingleton.get().achieveAward(_achievement_pass.getAward().getIdentifier(), true, true);
		}
		else if (rushachieve > 200) {
			String rushawardId = "com.cyrevan.touchfootball.rushaward";	 
		    ScoreloopManagerSingleton.get().loadAchievements(null);    
		    Achievement _achievement_rush= ScoreloopManagerSingleton.get().getAchievement(rushawardId);                     
		    ScoreloopManagerSingleton.get().achieveAward(_achievement_rush.getAward().getIdentifier(), true, true);
		   
		
		}
		else if ((touchdown_value >= 4) && (super.duration < 5)) {
			String bundyawardId = "com.cyrevan.touchfootball.bundy";	 
		    ScoreloopManagerSingleton.get().loadAchievements(null);    
		    Achievement _achievement_bundy= ScoreloopManagerSingleton.get().getAchievement(bundyawardId);                     
		    ScoreloopManagerSingleton.get().achieveAward(_achievement_bundy.getAward().getIdentifier(), true, true);
		    
        	}
		
		else if ((homewin10 >= 10)) {
			String win10awardId = "com.cyrevan.touchfootball.win10";	 
		    ScoreloopManagerSingleton.get().loadAchievements(null);    
		    Achievement _achievement_win10= ScoreloopManagerSingleton.get().getAchievement(win10awardId);                     
		    ScoreloopManagerSingleton.get().achieveAward(_achievement_win10.getAward().getIdentifier(), true, true);
		    
		}
		
	}
	
	
	/**
	 * Wires the Main Menu button: it marks the session NORMAL, finishes, and zeroes the twelve
	 * per-game stats so the next game starts empty. Wins, losses, Points, HomeIntAll and
	 * PointsAlert are kept.
	 */
	public void main_menu() {
		
    	Button menu_button = (Button) findViewById(R.id.main_menu);                      
      
        menu_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {  
                	MyApplicationController.setGamePlaySessionStatus(MyApplicationController.GamePlaySessionStatus.NORMAL);
                	// finish only schedules the close; the writes below still run within this
                	// click.
                	finish(); 
                	 SharedPreferences.Editor ed = mGameSettings.edit();
                	 ed.putInt(GAME_PREFERENCES_HOME_SCORE, resetscore); 
                	 ed.commit();
                	 SharedPreferences.Editor ec = mGameSettings.edit();
                	 ec.putInt(GAME_PREFERENCES_GUEST_SCORE, resetscore); 
                	 ec.commit();
                	 SharedPreferences.Editor ew = mGameSettings.edit();
                	 ew.putInt(GAME_PREFERENCES_HOME_PASS, resetscore); 
                	 ew.commit();
                	 SharedPreferences.Editor eq = mGameSettings.edit();
                	 eq.putInt(GAME_PREFERENCES_GUEST_PASS, resetscore); 
                	 eq.commit();
                	 SharedPreferences.Editor em = mGameSettings.edit();
                	 em.putInt(GAME_PREFERENCES_HOME_RUSH, resetscore); 
                	 em.commit();
                	 SharedPreferences.Editor en = mGameSettings.edit();
                	 en.putInt(GAME_PREFERENCES_GUEST_RUSH, resetscore); 
                	 en.commit();
                	 SharedPreferences.Editor eh = mGameSettings.edit();
                	 eh.putInt(GAME_PREFERENCES_HOME_INT, resetscore); 
                	 eh.commit();
                	 SharedPreferences.Editor ei = mGameSettings.edit();
                	 ei.putInt(GAME_PREFERENCES_GUEST_INT, resetscore); 
                	 ei.commit();
                	 SharedPreferences.Editor eo = mGameSettings.edit();
                	 eo.putInt(GAME_PREFERENCES_HOME_ATT, resetscore); 
                	 eo.commit();
                	 SharedPreferences.Editor ey = mGameSettings.edit();
                	 ey.putInt(GAME_PREFERENCES_GUEST_ATT, resetscore); 
                	 ey.commit();
                	 SharedPreferences.Editor ea = mGameSettings.edit();
                	 ea.putInt(GAME_PREFERENCES_HOME_COMP, resetscore); 
                	 ea.commit();
                	 SharedPreferences.Editor es = mGameSettings.edit();
                	 es.putInt(GAME_PREFERENCES_GUEST_COMP, resetscore); 
                	 es.commit();
                	
                }
                });
    }
	
	 /**
	  * Wires the post button to open PostScore with the stored record, using request code 0.
	  */
	 public void post_score() {
	    	
    	Button post_button = (Button) findViewById(R.id.post_record);                      
        post_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                	Intent postscore = new Intent();
        		 	postscore.setClass(Final.this, PostScore.class);
        			 // The values are stored as ints but widened to double, so the extras are
        			 // doubles and PostScore must read them as doubles; for example, 3 wins and 1
        			 // loss show in the toast as "Home Wins: 3.0Home Losses: 1.0".
        			 double Home_wins = mGameSettings.getInt(GAME_PREFERENCES_HOME_WINS, 0);
        			 double Home_loss = mGameSettings.getInt(GAME_PREFERENCES_HOME_LOSS, 0);
        			 // total_skills comes from the PassSkills key, not TotalSkills.
        			 int totalskills = mGameSettings.getInt(GAME_PREFERENCES_PASS_SKILLS, 0);
        			 postscore.putExtra("home_wins", Home_wins );
        			 postscore.putExtra("home_loss", Home_loss); 
        			 postscore.putExtra("total_skills",totalskills);
        			 startActivityForResult(postscore, 0);
                	
                	Toast.makeText(Final.this, "Home Wins: " +Home_wins+"Home Losses: "+Home_loss, Toast.LENGTH_LONG).show();
                
                }
                });
    }
	 /**
	  * Consumes a first Back press: it sets the session status to NORMAL, shows a hint and returns
	  * true, so the screen stays. Repeated Back events and all other keys go to the default
	  * handling.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
    	 boolean retVal = true;
     	
    	 if((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount()==0)){  
    		 MyApplicationController.setGamePlaySessionStatus(MyApplicationController.GamePlaySessionStatus.NORMAL);
           Toast.makeText(this, "Push Menu button for exit options", Toast.LENGTH_LONG).show();  	 }
         else {  
             retVal = super.onKeyDown(keyCode, event);  
        }  
    	return retVal; 
    }
    
   
	 /**
	  * Inflates exitoptions and gives the Scoreloop and Help items their target intents; the Help
	  * intent is started from onOptionsItemSelected.
	  */
	 public boolean onCreateOptionsMenu(Menu menu) {
	        super.onCreateOptionsMenu(menu);
	       
	         getMenuInflater().inflate(R.menu.exitoptions, menu);
	         final MenuItem scoreloop = menu.findItem(R.id.scoreloop_menu_item);
		    	  scoreloop.setIntent(new Intent(this, PostScore.class));
		    	final MenuItem main_menu = menu.findItem(R.id.main_menu_item);
		    	  int main_id = main_menu.getItemId();
		    	 final MenuItem help = menu.findItem(R.id.help_menu_item);
		    	  help.setIntent(new Intent(this, Help.class)); 
		    	
	         return true;
	    }
    
    
  
   

	 /**
	  * Returns true for every item, handled or not. The Scoreloop case builds its own PostScore
	  * intent with the same extras as the post button instead of using the item's intent. The Main
	  * Menu case clears the same twelve stats as the menu button.
	  */
	 public boolean onOptionsItemSelected(MenuItem item){
		
		    	
		    switch (item.getItemId()) {
		        case R.id.scoreloop_menu_item:
		        	Intent postscore = new Intent();
	        		 	postscore.setClass(this, PostScore.class);
		        		 	
	        			 double Home_wins = mGameSettings.getInt(GAME_PREFERENCES_HOME_WINS, 0);
	        			 double Home_loss = mGameSettings.getInt(GAME_PREFERENCES_HOME_LOSS, 0);
	        			 int totalskills = mGameSettings.getInt(GAME_PREFERENCES_PASS_SKILLS, 0);
	        			 postscore.putExtra("home_wins", Home_wins);
	        			 postscore.putExtra("home_loss", Home_loss); 
	        			 postscore.putExtra("total_skills",totalskills);
	        			
	        			 startActivityForResult(postscore, 0);
	     
	        	
			        	break;
		       
		        
		        case R.id.main_menu_item:
		        	finish();  
		           	 SharedPreferences.Editor ed = mGameSettings.edit();
		           	 ed.putInt(GAME_PREFERENCES_HOME_SCORE, resetscore); 
		           	 ed.commit();
		           	 SharedPreferences.Editor ec = mGameSettings.edit();
		           	 ec.putInt(GAME_PREFERENCES_GUEST_SCORE, resetscore); 
		           	 ec.commit();
		           	 SharedPreferences.Editor ew = mGameSettings.edit();
		           	 ew.putInt(GAME_PREFERENCES_HOME_PASS, resetscore); 
		           	 ew.commit();
		           	 SharedPreferences.Editor eq = mGameSettings.edit();
		           	 eq.putInt(GAME_PREFERENCES_GUEST_PASS, resetscore); 
		           	 eq.commit();
		           	 SharedPreferences.Editor em = mGameSettings.edit();
		           	 em.putInt(GAME_PREFERENCES_HOME_RUSH, resetscore); 
		           	 em.commit();
		           	 SharedPreferences.Editor en = mGameSettings.edit();
		           	 en.putInt(GAME_PREFERENCES_GUEST_RUSH, resetscore); 
		           	 en.commit();
		           	 SharedPreferences.Editor eh = mGameSettings.edit();
		           	 eh.putInt(GAME_PREFERENCES_HOME_INT, resetscore); 
		           	 eh.commit();
		           	 SharedPreferences.Editor ei = mGameSettings.edit();
		           	 ei.putInt(GAME_PREFERENCES_GUEST_INT, resetscore); 
		           	 ei.commit();
		           	 SharedPreferences.Editor eo = mGameSettings.edit();
		           	 eo.putInt(GAME_PREFERENCES_HOME_ATT, resetscore); 
		           	 eo.commit();
		           	 SharedPreferences.Editor ey = mGameSettings.edit();
		           	 ey.putInt(GAME_PREFERENCES_GUEST_ATT, resetscore); 
		           	 ey.commit();
		           	 SharedPreferences.Editor ea = mGameSettings.edit();
		           	 ea.putInt(GAME_PREFERENCES_HOME_COMP, resetscore); 
		           	 ea.commit();
		           	 SharedPreferences.Editor es = mGameSettings.edit();
		           	 es.putInt(GAME_PREFERENCES_GUEST_COMP, resetscore); 
		           	 es.commit();
		           
		            break;
		       
		        
		        case R.id.help_menu_item:
		        	 // After the superclass call, starts the Help intent attached in
		        	 // onCreateOptionsMenu.
		        	 super.onOptionsItemSelected(item); 
	         	   startActivity(item.getIntent());
		        	
		        	break;
		        }
		    
		    return true;
		    }
	
   
}
