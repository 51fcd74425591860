/*
 * Sets up the exercise categories screen by picking its view controller and the please-wait
 * progress message once the activity exists.
 */
package com.ralberex.scenes.exerciseCategories;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.views.ViewControllerType;

public class ExerciseActivity extends BaseActivity {

	@Override
	public String getTag() {
		return "ExerciseActivity";
	}

	@Override
	public void whenActivityIsCreated() {

		setViewController(ViewControllerType.EXERCISE_CATEGORIES);
		setActivityProgressDialogMessage(R.string.please_wait);
	}

}
