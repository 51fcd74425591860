/*
 * A goal value for an exercise, extending Stat with the core or custom exercise id it applies to,
 * the user, and creation and target dates.
 */
package com.ralberex.api.entity.workout;

import com.ralberex.api.entity.stat.Stat;
import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.Date;

public class Target extends Stat implements IMappedApiEntity, Serializable {

    /**
     * A boxed Long, like exercise below, so either reference can be left null.
     */
    private Long customExercise;
    private Long exercise;
    private Date createDate;
    private Date targetDate;
    private long user;

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Long getCustomExercise() {
        return customExercise;
    }

    public void setCustomExercise(Long customExercise) {
        this.customExercise = customExercise;
    }

    public Long getExercise() {
        return exercise;
    }

    public void setExercise(Long exercise) {
        this.exercise = exercise;
    }

    public Date getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(Date targetDate) {
        this.targetDate = targetDate;
    }

    public long getUser() {
        return user;
    }

    public void setUser(long user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Colon-separated dump of the fields plus the inherited id and value; unset boxed fields
        // and dates print as null.
        return getClass().getSimpleName() + ":" + getId() + ":" + getCreateDate() + ":" + getExercise() + ":" + getCustomExercise() + ":" +
                getTargetDate() + ":" + getUser() + ":" + getValue();
    }
}
