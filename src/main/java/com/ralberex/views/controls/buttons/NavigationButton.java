/*
 * Common GenericButton base for the buttons that switch between screens.
 */
package com.ralberex.views.controls.buttons;

import android.content.Context;

public class NavigationButton extends GenericButton {
	public NavigationButton(Context context) {
		super(context);
	}
}
