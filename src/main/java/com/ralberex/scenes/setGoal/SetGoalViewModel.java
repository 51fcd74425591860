/*
 * Holds the set-goal screen's widgets so other code can reach them through getters: three edit
 * texts for date, current value and target, a title and a save button. Each field stays null until
 * its setter is called, so the screen must assign them before the mediator reads any text.
 */
package com.ralberex.scenes.setGoal;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class SetGoalViewModel {

    /**
     * The mediator parses this field's text as the goal date.
     */
    private EditText dateEditText;
    /**
     * The mediator returns this field's text as the start value.
     */
    private EditText currentEditText;
    /**
     * The mediator returns this field's text as the goal value.
     */
    private EditText targetEditText;
    private TextView titleTextView;
    private Button saveGoalButton;

    public EditText getDateEditText() {
        return dateEditText;
    }

    public void setDateEditText(EditText dateEditText) {
        this.dateEditText = dateEditText;
    }

    public EditText getCurrentEditText() {
        return currentEditText;
    }

    public void setCurrentEditText(EditText currentEditText) {
        this.currentEditText = currentEditText;
    }

    public EditText getTargetEditText() {
        return targetEditText;
    }

    public void setTargetEditText(EditText targetEditText) {
        this.targetEditText = targetEditText;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setTitleTextView(TextView titleTextView) {
        this.titleTextView = titleTextView;
    }

    public Button getSaveGoalButton() {
        return saveGoalButton;
    }

    public void setSaveGoalButton(Button saveGoalButton) {
        this.saveGoalButton = saveGoalButton;
    }

}
