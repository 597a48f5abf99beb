/*
 * Stand-in for a social check-in service's button, which no package registry serves. It is a
 * plain button that the menu layout holds and labels; with no service behind it, a tap does
 * nothing.
 */
package com.heyzap.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class HeyzapButton extends Button {

	public HeyzapButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
