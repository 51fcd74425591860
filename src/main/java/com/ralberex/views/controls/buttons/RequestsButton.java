/*
 * Navigation button that, on an enabled click, starts the requests screen and finishes the hosting
 * BaseActivity; its label comes from the string resource named requets.
 */
package com.ralberex.views.controls.buttons;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.scenes.requests.RequestsActivity;

public class RequestsButton extends NavigationButton implements View.OnClickListener {
	private static final int textId = R.string.requets;

	/**
	 * The context must be the BaseActivity hosting the button, or the cast in onClick fails.
	 */
	public RequestsButton(Context context) {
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
			Intent intent = new Intent(getContext(), RequestsActivity.class);				
			getContext().startActivity(intent);		
			((BaseActivity)getContext()).finish();
		}
	}
}
