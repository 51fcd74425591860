/*
 * Holds the muscle list screen's resource ids, all fixed in the constructor: its layout,
 * background, text and image title layouts, and title string.
 */
package com.ralberex.scenes.exerciseMuscleList;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class MuscleListResources implements LayoutResource {
	private final int progressDialogMessageId;
	private final int layoutId;
	private final int background;
	private final int titleText;
	private final int titleImage; 
	private final int titleTextMessage;

	public MuscleListResources() {
		progressDialogMessageId = 0;
		layoutId = R.layout.excercise;
		background = R.drawable.background;
		titleText = R.layout.text_title;
		titleImage = R.layout.image_title;
		titleTextMessage = R.string.muscles;
	}

	@Override
	public int getProgressDialogMessageId() {
		return progressDialogMessageId;
	}

	@Override
	public int getLayoutId() {
		return layoutId;
	}
	
	/**
	 * The background and the two title layouts are reachable only through this concrete type,
	 * beyond the LayoutResource getters.
	 */
	public int getBackground() {
		return background;
	}
	
	public int getTitleText() {
		return titleText;
	}
	
	public int getTitleImage() {
		return titleImage;
	}

	@Override
	public int getTitleId() {
		return titleTextMessage;
	}
}
