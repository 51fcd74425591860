/*
 * Supplies the resource ids for the exercise categories screen: layout, progress message,
 * background, male and female images, title text view and title string.
 */
package com.ralberex.scenes.exerciseCategories;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class ExerciseCategoriesResources implements LayoutResource {

	/**
	 * The getters return R constants directly rather than these fields, so editing a field alone
	 * changes no returned id.
	 */
	private final int progressDialogMessageId = R.string.please_wait;
	private final int layoutId = R.layout.excercise;
	private final int backgroundDrawable = R.drawable.background;
	private final int stretchMale = R.drawable.strength_male;
	private final int muscleMale = R.drawable.stretch_male;
	private final int stretchFemale = R.drawable.excercise_f1;
	private final int muscleFemale = R.drawable.excercise_f2;
	private final int textTitle = R.id.texttitle;
	private final int layoutTitle = R.layout.text_title;

	@Override
	public int getProgressDialogMessageId() {
		return R.string.please_wait;
	}

	@Override
	public int getLayoutId() {
		return R.layout.excercise;
	}
	
	public int getBackgroundDrawable() {
		return R.drawable.background;
	}
	
	public int getStretchMale() {
		return R.drawable.strength_male;
	}
	
	public int getMuscleMale() {
		return R.drawable.stretch_male;
	}
	
	public int getStretchFemale() {
		return R.drawable.excercise_f1;
	}
	
	public int getMuscleFemale() {
		return R.drawable.excercise_f2;
	}
	
	public int getTextTitle() {
		return R.id.texttitle;
	}

	/**
	 * This title string id has no matching field.
	 */
	public int getTitleId() {
		return R.string.excercises;
	}
}
