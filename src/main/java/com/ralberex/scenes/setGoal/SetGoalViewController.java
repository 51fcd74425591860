/*
 * View controller for the set-goal screen that gathers the input fields, the save button and the
 * title view into its own SetGoalViewModel, which is separate from the model the activity keeps.
 * When its view is created it selects the SET_GOAL layout resource. When asked to fetch views, it
 * looks each one up by the ids from that resource.
 */
package com.ralberex.scenes.setGoal;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralberex.resources.LayoutResourceType;
import com.ralberex.views.BaseViewController;

public class SetGoalViewController extends BaseViewController{

    private SetGoalViewModel setGoalViewModel = new SetGoalViewModel();

    @Override
    protected void whenViewIsCreated() {
        setLayoutResource(LayoutResourceType.SET_GOAL);
    }

    @Override
    public void whenViewsShouldBeFetchedFromActivity() {
        fetchViewsFromTheActivity();
    }

    private void fetchViewsFromTheActivity() {
        // The inputs current, date and target, which the activity reads too, not their labels.
        getSetGoalViewModel().setCurrentEditText((EditText) findViewById(getSetGoalResources().getCurrentTextViewId()));
        getSetGoalViewModel().setDateEditText((EditText) findViewById(getSetGoalResources().getDateTextViewId()));
        getSetGoalViewModel().setTargetEditText((EditText) findViewById(getSetGoalResources().getTargetTextViewId()));
        getSetGoalViewModel().setSaveGoalButton((Button) findViewById(getSetGoalResources().getSaveGoalButton()));
        // The title view is the custom title bar text, which the activity also sets the stat title
        // on.
        getSetGoalViewModel().setTitleTextView((TextView) findViewById(getSetGoalResources().getTitleTextView()));
    }

    public SetGoalViewModel getSetGoalViewModel() {
        return setGoalViewModel;
    }

    public void setSetGoalViewModel(SetGoalViewModel setGoalViewModel) {
        this.setGoalViewModel = setGoalViewModel;
    }

    /**
     * Casts whatever layout resource is currently set. Fetching views relies on that resource
     * being a SetGoalResources; otherwise the cast throws ClassCastException.
     */
    private SetGoalResources getSetGoalResources() {
        return (SetGoalResources) getLayoutResource();
    }
}
