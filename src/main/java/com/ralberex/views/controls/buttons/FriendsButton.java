/*
 * Navigation button that starts the friends screen on an enabled click and finishes the activity
 * it sits in; the view's context is cast to BaseActivity for that.
 */
package com.ralberex.views.controls.buttons;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.scenes.friends.FriendsActivity;

public class FriendsButton extends NavigationButton implements View.OnClickListener {
	private static final int textId = R.string.friends;

	public FriendsButton(Context context) {
		super(context);
		initButton();
	}
	
	private void initButton() {
		setOnClickListener(this);
		setText(textId);
	}

	@Override
	public void onClick(View v) {
		if(isEnabled()) {
			Intent intent = new Intent(getContext(), FriendsActivity.class);
			// Finishing after the start removes the current screen, so going back does not return
			// to it.
			getContext().startActivity(intent);			
			((BaseActivity)getContext()).finish();
		}
	}
}
