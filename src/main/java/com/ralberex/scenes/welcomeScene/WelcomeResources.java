package com.ralberex.scenes.welcomeScene;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

/**
 * Resources of the splash screen: the welcome layout and no title.
 */
public class WelcomeResources implements LayoutResource {

	public int getProgressDialogMessageId() {
		return R.string.please_wait;
	}

	public int getLayoutId() {
		return R.layout.welcome;
	}

	public int getTitleId() {
		return 0;
	}
}
