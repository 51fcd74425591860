/*
 * Records one stat value for a workout or template document. To the inherited Stat it adds the
 * stat type id, a date, and the document's id as a string.
 */
package com.ralberex.api.entity.workout;

import com.ralberex.api.entity.stat.Stat;
import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * The value of one stat type (type holds a StatType id) for a workout or template document.
 */
public class WorkoutBaseDocumentStat extends Stat implements IMappedApiEntity, Serializable {

    private long type;
    /**
     * Stays null until setDate is called. The same Date object is stored and returned, so changing
     * it outside also changes this stat.
     */
    private Date date;
    /**
     * Links to the document by its string id, while the stat type is a long id.
     */
    private String workoutBaseDocumentId;

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getWorkoutBaseDocumentId() {
        return workoutBaseDocumentId;
    }

    public void setWorkoutBaseDocumentId(String workoutBaseDocumentId) {
        this.workoutBaseDocumentId = workoutBaseDocumentId;
    }
}
