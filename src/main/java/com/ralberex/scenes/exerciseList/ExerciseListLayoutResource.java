/*
 * Supplies fixed resource ids for the exercise list screen: the base list layout, the wait message
 * and the exercises title.
 */
package com.ralberex.scenes.exerciseList;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class ExerciseListLayoutResource implements LayoutResource {
	private static final int layoutId = R.layout.base_list_view_layout;
	private static final int progressId = R.string.please_wait;
	private static final int titleId = R.string.excercises;
	
	@Override
	public int getProgressDialogMessageId() {
		return progressId;
	}

	@Override
	public int getLayoutId() {
		return layoutId;
	}

	@Override
	public int getTitleId() {
		return titleId;
	}
}
