/*
 * Opens the exercise list screen by choosing the exercise-list view controller at creation and
 * setting the wait message shown while its data loads.
 */
package com.ralberex.scenes.exerciseList;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.views.ViewControllerType;

public class ExerciseListActivity extends BaseActivity {
	private static final String TAG = "ExerciseListActivity";
	
	@Override
	public void whenActivityIsCreated() {
		setViewController(ViewControllerType.EXERCISE_LIST);

		setActivityProgressDialogMessage(R.string.please_wait);
	}

	@Override
	public String getTag() {
		return TAG;
	}
}
