/*
 * Reads the set-goal form's entries through the view controller's view model. The goal date and
 * target text come from their edit texts, and the start value comes from the current-value edit
 * text. The start date is the moment of the call. The view delegate must be set before any getter
 * other than getStartDate runs, or the chain fails on null.
 */
package com.ralberex.scenes.setGoal;

import java.util.Date;

public class SetGoalViewDataSourceMediator {

    private SetGoalDataSource setGoalDataSource;
    private SetGoalViewController setGoalViewDelegate;

    public Date getGoalDate() {
        // The deprecated Date(String) constructor parses the text, and text it cannot parse throws
        // IllegalArgumentException.
        return new Date(getSetGoalViewDelegate().getSetGoalViewModel().getDateEditText().getText().toString());
    }

    public String getGoalValue() {
        return getSetGoalViewDelegate().getSetGoalViewModel().getTargetEditText().getText().toString();
    }

    public Date getStartDate() {
        // The start date is never read from the form; it is always the current time.
        return new Date();
    }

    public String getStartValue() {
        return getSetGoalViewDelegate().getSetGoalViewModel().getCurrentEditText().getText().toString();
    }

    private SetGoalDataSource getSetGoalDataSource() {
        return setGoalDataSource;
    }

    public void setSetGoalDataSource(SetGoalDataSource setGoalDataSource) {
        this.setGoalDataSource = setGoalDataSource;
    }

    private SetGoalViewController getSetGoalViewDelegate() {
        return setGoalViewDelegate;
    }

    public void setSetGoalViewDelegate(SetGoalViewController setGoalViewDelegate) {
        this.setGoalViewDelegate = setGoalViewDelegate;
    }
}
