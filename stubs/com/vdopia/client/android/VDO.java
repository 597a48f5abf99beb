/*
 * Stand-in for a video-ad service's client, which no package registry serves. There is no ad
 * server to register with, so initializing does nothing.
 */
package com.vdopia.client.android;

import android.content.Context;

public class VDO {

	public static void initialize(String appKey, Context context) {
	}
}
