/*
 * Opens the comments screen: on creation it selects the comments view controller and sets the
 * progress dialog text to the please-wait string.
 */
package com.ralberex.scenes.comments;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.views.ViewControllerType;

public class CommentsActivity extends BaseActivity {
	@Override
	public String getTag() {
		return TAG;
	}

	@Override
	public void whenActivityIsCreated() {
		setViewController(ViewControllerType.COMMENTS);
		setActivityProgressDialogMessage(R.string.please_wait);
	}

	private static final String TAG = "CommentsActivity";
}
