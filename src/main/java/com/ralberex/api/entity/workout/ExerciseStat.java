/*
 * One recorded statistic, extending Stat and inheriting getId and getValue from it. It adds a
 * segment exercise id, a numeric stat type, a core or custom exercise id, a user and a date.
 */
package com.ralberex.api.entity.workout;

import com.ralberex.api.entity.stat.Stat;
import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.Date;

public class ExerciseStat extends Stat implements IMappedApiEntity, Serializable {

    private String segmentExerciseId;
    /**
     * ExerciseStatListViewer matches this against ExerciseStatType.id(), so a stat with type 2 is
     * read as the rep count.
     */
    private long type;
    /**
     * Boxed so either exercise reference can be left null; the customExercise field below works
     * the same way.
     */
    private Long exercise;
    private Long customExercise;
    private long user;
    private Date date;

    public Long getCustomExercise() {
        return customExercise;
    }

    public void setCustomExercise(Long customExercise) {
        this.customExercise = customExercise;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Long getExercise() {
        return exercise;
    }

    public void setExercise(Long exercise) {
        this.exercise = exercise;
    }

    public String getSegmentExerciseId() {
        return segmentExerciseId;
    }

    public void setSegmentExerciseId(String segmentExerciseId) {
        this.segmentExerciseId = segmentExerciseId;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public long getUser() {
        return user;
    }

    public void setUser(long user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Colon-separated dump of every field plus the inherited id and value; unset boxed fields
        // print as null.
        return getClass().getSimpleName() + ":" + getId() + ":" + getDate() + ":" + getSegmentExerciseId() + ":" + getExercise() + ":" +
                getCustomExercise() + ":" + getType() + ":" + getUser() + ":" + getValue();
    }
}
