/*
 * Stand-in for a video-ad service's ad screen, which no package registry serves. It shows no ad
 * and closes at once.
 */
package com.vdopia.client.android;

import android.app.Activity;
import android.os.Bundle;

public class VDOActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
