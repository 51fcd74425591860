/*
 * Pairs one Stat with one Goal and exposes their values through flat getters that read the
 * package-private fields directly.
 */
package com.ralberex.api.entity.stat;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class StatEntry implements Serializable {

    /**
     * These Jackson 1 annotations bind the JSON keys "stats" and "goals" to these fields.
     */
    @JsonProperty(value = "stats")
    private com.ralberex.api.entity.stat.Stat stat;
    @JsonProperty(value = "goals")
    private com.ralberex.api.entity.stat.Goal goal;

    //getters
    public Date getEntryDate() {
        // Throws NullPointerException when no Stat has been set; the goal getters below do the
        // same when no Goal is set.
        return stat.entrydate;
    }

    public float getStatValue() {
        return stat.value;
    }

    public Date getGoalStart() {
        return goal.startdate;
    }

    public Date getGoalDate() {
        return goal.goaldate;
    }

    public float getGoalStartValue() {
        return goal.startvalue;
    }

    public float getGoalValue() {
        return goal.goalvalue;
    }

    public void setStat(Stat stat) {
        this.stat = stat;
    }

    public void setGoal(Goal goal) {
        this.goal = goal;
    }

    public Goal getGoal() {
        return goal;
    }

    public Stat getStat() {
        return stat;
    }
}
