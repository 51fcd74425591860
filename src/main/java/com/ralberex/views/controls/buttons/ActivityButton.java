/*
 * A navigation button labelled with R.string.activity that, when clicked while enabled, opens
 * CommentsActivity and closes the activity hosting the button.
 */
package com.ralberex.views.controls.buttons;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.scenes.comments.CommentsActivity;

//
//	ActivityButton.java
//	Bodybuilding
// 
public class ActivityButton extends NavigationButton implements View.OnClickListener
{

	private static final int textId = R.string.activity;

	public ActivityButton(Context context) {
		super(context);
		initButton();
	}

	private void initButton() {
		setOnClickListener(this);
		setText(R.string.activity);
	}

	@Override
	public void onClick(View v) {
		// Clicks on a disabled button do nothing. The finish call casts the context, so the button
		// must live in a BaseActivity or a ClassCastException follows.
		if(isEnabled()){
			Intent intent = new Intent(this.getContext(), CommentsActivity.class);
			this.getContext().startActivity(intent);
			((BaseActivity)this.getContext()).finish();
		}
	}
}
