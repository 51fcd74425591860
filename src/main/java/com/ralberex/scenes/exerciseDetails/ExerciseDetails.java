/*
 * Activity for one exercise's details, which hands its screen setup to the exercise-details view
 * controller and sets the progress dialog text.
 */
package com.ralberex.scenes.exerciseDetails;

import com.ralberex.BaseActivity;
import com.ralberex.R;
import com.ralberex.views.ViewControllerType;

public class ExerciseDetails extends BaseActivity {


    public void whenActivityIsCreated(){

        setViewController(ViewControllerType.EXERCISE_DETAILS);
        setActivityProgressDialogMessage(R.string.please_wait);
    }

    public String getTag() {
        return "ExerciseDetails";
    }
}
