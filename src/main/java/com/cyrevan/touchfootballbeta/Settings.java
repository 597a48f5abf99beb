package com.cyrevan.touchfootballbeta;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

public class Settings extends Main {
	
	SharedPreferences mGameSettings;
	private SoundManager mSoundManager;

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		/************************************************************
		 * 			call super and inflate the settings layout
		 ***********************************************************/
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		
		/***********************************************************************
		 * 			get shared preferences for use with the app, 
		 * 			access initDurationSpinner()
		 **********************************************************************/
		mGameSettings = getSharedPreferences("GamePref", MODE_PRIVATE);
		// This must run after mGameSettings is assigned, because the spinner setup reads and
		// writes it.
		initDurationSpinner();

		
		/***********************************************************************
		 *   create checkbox, use shared preferences to inflate default
		 *   set click listener to store the sound setting,
		 *   also fetches the audio manager
		 **********************************************************************/
		
		final CheckBox checkbox = (CheckBox)findViewById(R.id.checkbox);
		// The default is false, so sound stays off until the box has been ticked once.
		boolean soundvalue = mGameSettings.getBoolean("Sounds", false);
		checkbox.setChecked(soundvalue);
		
		AudioManager audioManager = 
			(AudioManager) getSystemService(Context.AUDIO_SERVICE);

		
		checkbox.setOnClickListener(new View.OnClickListener () {
			public void onClick(View v) {
				// By the time the click arrives, isChecked() already reports the new state, so the
				// stored value follows the box.
				if (((CheckBox) v).isChecked()){
					SharedPreferences.Editor editor = mGameSettings.edit();
					editor.putBoolean("Sounds", true);
					editor.commit();
				} else {
					SharedPreferences.Editor editor = mGameSettings.edit();
					editor.putBoolean("Sounds", false);
					editor.commit();
					Toast.makeText(Settings.this, "Sounds OFF", Toast.LENGTH_SHORT).show();
				}
			}
		});

		/*****************************************************************************************
		 * 			set up the home team Edit Text
		 * 			initialize from shared preferences if the data is available
		 * 			the listener saves the name to shared preferences when enter is pressed
		 *****************************************************************************************/
		final EditText home = (EditText) findViewById(R.id.EditText_HomeTeam);
		
		
		// The field is filled only when a name was saved before, so the layout's own text shows
		// otherwise.
		if (mGameSettings.contains("Home")){
			home.setText(mGameSettings.getString("Home", ""));
		}

		
		home.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
				// Only the key-down half of Enter is handled, so one press writes once rather than
				// twice.
				if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
				   (keyCode == KeyEvent.KEYCODE_ENTER)){
					
					// Only Enter stores the name. Text edited and left without pressing Enter is
					// not written.
					String homenickname = home.getText().toString();
					SharedPreferences.Editor editor = mGameSettings.edit();
					editor.putString("Home", homenickname);
					editor.commit();
	
					// Returning true consumes the Enter key so the field does not act on it as
					// well.
					return true;
				}
				return false;
			}
		});
		
		/**********************************************************************************************
		 * 			Repeat for the guest team edit text box
		 **********************************************************************************************/
		
		/* guest nickname */
		
		final EditText guestname = (EditText) findViewById(R.id.EditText_VisitingTeam);
		
		if (mGameSettings.contains("Guest")){
			guestname.setText(mGameSettings.getString("Guest", ""));
		}
		
		guestname.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
				// Same rule as the home field: save once on Enter key-down and consume the key.
				if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) &&
				   (keyCode == KeyEvent.KEYCODE_ENTER)){
					
					String guestnickname = guestname.getText().toString();
					SharedPreferences.Editor editor = mGameSettings.edit();
					editor.putString("Guest", guestnickname);
					editor.commit();
	
					return true;
				}
				return false;
			}
		});
	}
	
	/***************************************************************************
	 * 			Method initDurationSpinner
	 * 			initializes the duration spinner which lets the user set the
	 * 			duration of the game
	 **************************************************************************/
	
	private void initDurationSpinner() {

		/************************************************************************
		 * * 			inflate the spinner from xml,
		 * * 			access strings.xml to populate choices.
		 * *********************************************************************/
		
		Spinner spinner = (Spinner) findViewById(R.id.Spinner_Duration);
		ArrayAdapter<?> adapter = ArrayAdapter.createFromResource(this,
				R.array.durations, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		
		
		/*****************************************************************************************
		 * 			Check for shared preferences and load them
		 * 			set up a selection listener to store a new choice
		 *****************************************************************************************/
		if (mGameSettings.contains("GameLength")){
			// "GameLength" holds a position in R.array.durations, not a length. It must stay a
			// valid index into that array.
			spinner.setSelection(mGameSettings.getInt("GameLength", 0));
		}
		
		// The spinner also reports its first selection after layout, so the restored position is
		// written back once on open.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			
			public void onItemSelected(AdapterView<?> parent, View itemSelected,
					int selectedItemPosition, long selectedId) {
				
				SharedPreferences.Editor editor = mGameSettings.edit();
				editor.putInt("GameLength", selectedItemPosition);
				editor.commit();
			}

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
	}
}
