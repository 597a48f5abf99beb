/*
 * Base activity that Final and Help extend, holding the preference key names and the GamePref file
 * name shared by the game's screens, plus public fields that subclasses read, such as duration in
 * Final's award check.
 */
package com.cyrevan.touchfootballbeta;

import android.app.Activity;

public class Main extends Activity
{
  
    /**
     * The string values are the names stored on disk, so changing one strands data saved under the
     * old name. Final also writes HomeWins, HomeLoss, GuestWins, GuesLoss and HomeIntAll as
     * literals that must stay equal to these values.
     */
    public static final String GAME_PREFERENCES_SOUNDS = "Sounds";
    public static final String GAME_PREFERENCES_GAME_LENGTH = "GameLength";
    public static final String GAME_PREFERENCES_HOME = "Home";
    public static final String GAME_PREFERENCES_GUEST = "Guest";
    public static final String GAME_PREFERENCES_HOME_SCORE = "HomeScore"; 
    public static final String GAME_PREFERENCES_GUEST_SCORE = "GuestScore";
    public static final String GAME_PREFERENCES_HOME_PASS = "HomePass";
    public static final String GAME_PREFERENCES_HOME_INT = "HomeInt";
    public static final String GAME_PREFERENCES_HOME_INT_ALL = "HomeIntAll";
    public static final String GAME_PREFERENCES_GUEST_INT = "GuestInt";
    public static final String GAME_PREFERENCES_HOME_RUSH = "HomeRush"; 
    public static final String GAME_PREFERENCES_GUEST_RUSH = "GuestRush"; 
    public static final String GAME_PREFERENCES_GUEST_PASS = "GuestPass"; 
    public static final String GAME_PREFERENCES_HOME_ATT = "HomeAtt";
    public static final String GAME_PREFERENCES_HOME_COMP = "HomeComp";
    public static final String GAME_PREFERENCES_GUEST_ATT = "GuestAtt";
    public static final String GAME_PREFERENCES_GUEST_COMP = "GuestComp";
    public static final String GAME_PREFERENCES_GUEST_LOSS= "GuesLoss";
    public static final String GAME_PREFERENCES_GUEST_WINS= "GuestWins";
    public static final String GAME_PREFERENCES_HOME_LOSS = "HomeLoss";
    public static final String GAME_PREFERENCES_HOME_WINS = "HomeWins";
    public static final String GAME_PREFERENCES_POINTS = "Points";
    public static final String GAME_PREFERENCES_POINTS_ALERT = "PointsAlert";
    public static final String GAME_PREFERENCES_TOTAL_SKILLS = "TotalSkills";
    public static final String GAME_PREFERENCES_PASS_SKILLS = "PassSkills";
	public static final String GAME_PREFERENCES_RUSH_SKILLS = "RushSkills";	
	public static final String GAME_PREFERENCES_KICK_SKILLS = "KickSkills";
	public static final String GAME_PREFERENCES_DEFENSE_SKILLS = "DefenseSkills";
	public static final String GAME_PREFERENCES_MAX_PASS = "MaxPass";
	public static final String GAME_PREFERENCES_HUNDRED_YARDS = "HundredYards";

	
	/**
	 * Name of the preferences file Final opens in MODE_PRIVATE and uses for the keys above.
	 */
	public static final String GAME_PREFERENCES = "GamePref";
  
  public int wind_offset;
  public String wind_direction;
 
  public String flip;
  /**
   * Each subclass instance starts with 5; Final's third award check compares it with 5.
   */
  public int duration = 5;
  public int spot = 80;
  

  public void onTerminate() {
  }
 }
