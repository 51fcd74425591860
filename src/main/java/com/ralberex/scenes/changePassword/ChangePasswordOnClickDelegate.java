/*
 * Click handler for the change-password screen whose onClick does nothing.
 */
package com.ralberex.scenes.changePassword;

import android.view.View;

import com.ralberex.onClickDelegates.BaseOnClickDelegate;

public class ChangePasswordOnClickDelegate extends BaseOnClickDelegate {

	@Override
	public void onClick(View view) {		
	}
	
}
