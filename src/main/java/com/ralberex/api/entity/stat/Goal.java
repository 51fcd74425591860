/*
 * Holds a goal as a start point and a target point, each a Date paired with a float value. The
 * floats default to 0 and the dates to null until set, and the setters store the given Date
 * objects themselves.
 */
package com.ralberex.api.entity.stat;

import java.io.Serializable;
import java.util.Date;

public class Goal implements Serializable {

    Date goaldate;
    float goalvalue;
    Date startdate;
    float startvalue;

    public Date getGoaldate() {
        return goaldate;
    }

    public void setGoaldate(Date goaldate) {
        this.goaldate = goaldate;
    }

    public float getGoalvalue() {
        return goalvalue;
    }

    public void setGoalvalue(float goalvalue) {
        this.goalvalue = goalvalue;
    }

    public Date getStartdate() {
        return startdate;
    }

    public void setStartdate(Date startdate) {
        this.startdate = startdate;
    }

    public float getStartvalue() {
        return startvalue;
    }

    public void setStartvalue(float startvalue) {
        this.startvalue = startvalue;
    }

}
