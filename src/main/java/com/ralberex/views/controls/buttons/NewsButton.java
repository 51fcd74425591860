/*
 * Navigation button that, clicked while enabled, launches the news list screen and finishes the
 * current activity, which it casts to BaseActivity.
 */
package com.ralberex.views.controls.buttons;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.scenes.news.NewsListActivity;

public class NewsButton extends NavigationButton implements View.OnClickListener {
	private static final int textId = R.string.news;

	public NewsButton(Context context) {
		super(context);
		initButton();
	}
	
	private void initButton() {
		setOnClickListener(this);
		setText(textId);
	}

	@Override
	public void onClick(View view) {
		// Checks GenericButton's flag, since disable() only swaps the background and leaves clicks
		// coming.
		if(isEnabled()) {
			Intent intent = new Intent(getContext(), NewsListActivity.class);
			getContext().startActivity(intent);			
			((BaseActivity)getContext()).finish();
		}
	}
}
