/*
 * Navigation button that, on an enabled click, opens the messages screen with a fixed URL under
 * the "URL" extra, then finishes the current BaseActivity.
 */
package com.ralberex.views.controls.buttons;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralberex.BaseActivity;
import com.ralberex.MessagesActivity;
import com.ralberex.R;

public class MessagesButton extends NavigationButton implements View.OnClickListener {
	private static final int textId = R.string.messages;

	public MessagesButton(Context context) {
		super(context);
		initButton();
	}
	
	/**
	 * Public, and already run by the constructor; calling it again just re-sets the same listener
	 * and text.
	 */
	public void initButton() {
		setOnClickListener(this);
		setText(textId);
	}

	@Override
	public void onClick(View v) {
		if(isEnabled()) {
			Intent intent = new Intent(getContext(), MessagesActivity.class);		
			intent.putExtra("URL", "https://forum.app-host.example/private.php");
			getContext().startActivity(intent);		
			((BaseActivity)getContext()).finish();
		}
	}
}
