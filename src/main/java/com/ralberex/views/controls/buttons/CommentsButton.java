/*
 * Navigation button that, when clicked while enabled, opens the comments screen and then finishes
 * the current activity, which must therefore be a BaseActivity.
 */
package com.ralberex.views.controls.buttons;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.scenes.comments.CommentsActivity;

public class CommentsButton extends NavigationButton implements View.OnClickListener {
	private static final int textId = R.string.comments;

	public CommentsButton(Context context) {
		super(context);
		initButton();
	}
	
	private void initButton() {
		setOnClickListener(this);
		setText(textId);
	}

	@Override
	public void onClick(View v) {
		// GenericButton's disable() keeps clicks arriving, so this flag check is what makes a
		// disabled button inert.
		if(isEnabled()) {
			Intent intent = new Intent(getContext(), CommentsActivity.class);						
			getContext().startActivity(intent);		
			((BaseActivity)getContext()).finish();
		}
	}
}
