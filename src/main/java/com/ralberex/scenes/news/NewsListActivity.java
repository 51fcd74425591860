/*
 * Activity for the news list; on creation it selects the news list view controller.
 */
package com.ralberex.scenes.news;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.views.ViewControllerType;

public class NewsListActivity extends BaseActivity {
	private static final String TAG = "NewsActivty";

	@Override
	public String getTag() {
		return TAG;
	}
	

	/**
	 * Chooses the controller first, then sets the text that its progress dialog shows.
	 */
	@Override
	public void whenActivityIsCreated() {
		setViewController(ViewControllerType.NEWS_LIST);
		setActivityProgressDialogMessage(R.string.please_wait);
	}
}
