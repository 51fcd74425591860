/*
 * Collects the layout, view ids and string ids of the set-goal screen behind the LayoutResource
 * interface; they are the same resources SetGoalActivity looks up directly. All values are fixed
 * when the object is constructed and are read through getters. The ids ending in TextViewId refer
 * to the current, target and date input fields. goalTextView, currentTextView, targetTextView and
 * dateTextView refer to their labels, which the activity hides for height.
 */
package com.ralberex.scenes.setGoal;

import com.ralberex.R;
import com.ralberex.resources.LayoutResource;

public class SetGoalResources implements LayoutResource{

    private final int progressDialogMessageId = R.string.please_wait;
    private final int layoutId = R.layout.set_goal;
    private final int currentTextViewId = R.id.current;
    private final int targetTextViewId = R.id.target;
    private final int dateTextViewId = R.id.date;
    /**
     * These are format strings. The first takes the stat name for the title, and the other two
     * take the unit for the input hints.
     */
    private final int updateName = R.string.update_name;
    private final int currentName = R.string.current_name;
    private final int targetName = R.string.target_name;
    /**
     * These point to the label views rather than the input fields.
     */
    private final int goalTextView = R.id.goaltext;
    private final int currentTextView = R.id.currenttext;
    private final int targetTextView = R.id.targettext;
    private final int dateTextView = R.id.datetext;
    private final int titleTextView = R.id.texttitle;
    private final int saveGoalButton = R.id.savep;

    public SetGoalResources(){

    }

    @Override
    public int getProgressDialogMessageId() {
        return progressDialogMessageId;
    }

    /**
     * Returns 0 rather than a string id, so this class supplies no title resource.
     */
    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public int getCurrentTextViewId() {
        return currentTextViewId;
    }

    public int getTargetTextViewId() {
        return targetTextViewId;
    }

    public int getDateTextViewId() {
        return dateTextViewId;
    }

    public int getUpdateName() {
        return updateName;
    }

    public int getCurrentName() {
        return currentName;
    }

    public int getTargetName() {
        return targetName;
    }

    public int getGoalTextView() {
        return goalTextView;
    }

    public int getCurrentTextView() {
        return currentTextView;
    }

    public int getTargetTextView() {
        return targetTextView;
    }

    public int getDateTextView() {
        return dateTextView;
    }

    public int getTitleTextView() {
        return titleTextView;
    }

    public int getSaveGoalButton() {
        return saveGoalButton;
    }
}
