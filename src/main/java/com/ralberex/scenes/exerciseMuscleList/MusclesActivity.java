/*
 * Opens the muscle list screen by choosing the muscle-list view controller at creation and setting
 * the wait message for loading.
 */
package com.ralberex.scenes.exerciseMuscleList;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.views.ViewControllerType;

public class MusclesActivity extends BaseActivity {
	@Override
	public void whenActivityIsCreated() {
		setViewController(ViewControllerType.EXERCISE_MUSCLE_LIST);

		setActivityProgressDialogMessage(R.string.please_wait);
	}

	@Override
	public String getTag() {
		return "MusclesActivity";
	}
}
