package com.cyrevan.touchfootballbeta;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.vdopia.client.android.VDO;
import com.vdopia.client.android.VDOActivity;

public class splash extends Main {

	protected volatile boolean _active = true;
	/**
	 * The time is in milliseconds. At 100 ms per sleep, this is at most 50 sleeps.
	 */
	protected int _splashTime = 5000; 
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		/*******************************************************************************************
		 * lock orientation to landscape, call super
		 * animated splash screen - access splash.xml and the animations,
		 * then open the ad activity
		 *******************************************************************************************/
		
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		startAnimating();
		VDO.initialize("YOUR_VDO_APP_KEY", this);
		Intent inte = new Intent();
		inte.setClass(splash.this, VDOActivity.class); // Other activity to open : VDOActivity
		inte.putExtra("vik_adType", 44290);
		startActivity(inte);
		
	}

	
	/*******************************************************************
	 * 	method startAnimating()
	 * 	access the image view container
	 * 	access animation
	 ******************************************************************/
	
	private void startAnimating() {
		final ImageView img1 = (ImageView) findViewById(R.id.ImageView2_Left);
		final ImageView img2 = (ImageView) findViewById(R.id.ImageView2_Right);
		
		Animation fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		Animation turnAnim = AnimationUtils.loadAnimation(this, R.anim.custom_anim);
		
		// A view runs one animation at a time, so the fade-in and the turn play together as a set.
		AnimationSet fadeInAndTurn = new AnimationSet(false);
		fadeInAndTurn.addAnimation(fadeInAnim);
		fadeInAndTurn.addAnimation(turnAnim);
		
		img1.startAnimation(fadeInAndTurn);
		img2.startAnimation(fadeInAndTurn);

		
		/*******************************************************************
		 * 	Thread
		 * waits for the splash time or a touch, then opens the main menu
		 ******************************************************************/
		Thread splashThread = new Thread(){
			@Override
			public void run() {
				int waited = 0;
				try {
					// The loop ends when the wait reaches 5000 ms or when a touch clears _active.
					// Time is counted only while _active is still set.
					while(_active && (waited < _splashTime)) {
						sleep(100);
						if(_active) {
							waited += 100;
						}
					}
				} catch(InterruptedException e) {
				} finally {
				 // Runs after a normal end, a touch or an interrupt, so the main menu always opens
				 // and this screen closes.
				 finish();
				 Intent intent = new Intent();
				 intent.setClass(splash.this, CopyOfMainMenu.class);
				 startActivity(intent);
				}
			}
		}; 
		splashThread.start();
	}
	
	/*******************************************************************
	 * 	method onTouchEvent
	 * 	a touch ends the splash wait
	 ******************************************************************/
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the first touch-down ends the wait. Returning true consumes every touch event.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			_active = false;
		}
		return true;
	}
}
