/*
 * Plain holder for the set-goal scene's state: body stats, one stat entry, a goal date and a
 * GoalType. Each field has a getter and setter with no checks, so any of them is null until it is
 * set.
 */
package com.ralberex.scenes.setGoal;

import com.ralberex.api.entity.stat.BodyStats;
import com.ralberex.api.entity.stat.StatEntry;

import java.util.Date;

public class SetGoalDataSourceModel {

    private BodyStats bodyStats;
    private StatEntry bodyStatEntry;
    private Date goalDate;
    private GoalType goalType;

    public Date getGoalDate() {
        return goalDate;
    }

    public void setGoalDate(Date goalDate) {
        this.goalDate = goalDate;
    }

    public StatEntry getBodyStatEntry() {
        return bodyStatEntry;
    }

    public void setBodyStatEntry(StatEntry bodyStatEntry) {
        this.bodyStatEntry = bodyStatEntry;
    }

    public BodyStats getBodyStats() {
        return bodyStats;
    }

    public void setBodyStats(BodyStats bodyStats) {
        this.bodyStats = bodyStats;
    }

    public GoalType getGoalType() {
        return goalType;
    }

    public void setGoalType(GoalType goalType) {
        this.goalType = goalType;
    }
}
