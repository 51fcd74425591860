package com.ralberex.scenes.welcomeScene;

import com.ralberex.resources.LayoutResourceType;
import com.ralberex.views.BaseViewController;

/**
 * Controller for the splash screen: it shows the welcome layout, with no title bar.
 */
public class WelcomeViewController extends BaseViewController {

	public WelcomeViewController() {
	}

	@Override
	protected void whenViewIsCreated() {
		setLayoutResource(LayoutResourceType.WELCOME);
	}
}
