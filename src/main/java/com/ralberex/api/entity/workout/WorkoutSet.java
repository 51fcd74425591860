/*
 * Groups the exercises of one set under a WorkoutSetType. Apart from plain accessors it only
 * offers toString, which prints the type, the exercise count (0 for a null list) and each exercise
 * on its own tab-indented line.
 */
package com.ralberex.api.entity.workout;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.List;

public class WorkoutSet implements Serializable, IMappedApiEntity {

    private WorkoutSetType settype;
    private List<WorkoutBaseExercise> exercises;

    public WorkoutSetType getSettype() {
        return settype;
    }

    public void setSettype(WorkoutSetType settype) {
        this.settype = settype;
    }

    public List<WorkoutBaseExercise> getExercises() {
        return exercises;
    }

    public void setExercises(List<WorkoutBaseExercise> exercises) {
        this.exercises = exercises;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(getClass().getSimpleName()).append("\n")
                .append("\tsetType:")
                .append(getSettype())
                .append("\n")
                .append("\tbaseExercises(" + (getExercises() == null ? 0 : getExercises().size()) + "):[");

        if (getExercises() != null) {
            for (WorkoutBaseExercise e: getExercises()) {
                result.append("\n")
                        .append("\t")
                        .append(e.toString());
            }

            result.append("\n\t]");
        }

        return result.toString();
    }


}
