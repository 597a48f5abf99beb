/*
 * Stand-in for a social check-in service's library, which no package registry serves. There is
 * no service to reach here, so loading it does nothing.
 */
package com.heyzap.sdk;

import android.content.Context;

public class HeyzapLib {

	public static void load(Context context) {
	}
}
