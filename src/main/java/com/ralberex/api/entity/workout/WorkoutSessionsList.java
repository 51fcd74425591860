/*
 * A serializable wrapper around a list of WorkoutSession objects.
 */
package com.ralberex.api.entity.workout;

import java.io.Serializable;
import java.util.List;

public class WorkoutSessionsList implements Serializable {
    public WorkoutSessionsList() {
        super();
    }

    public List<WorkoutSession> getWorkoutSessionsList() {
        return workoutSessionsList;
    }

    public void setWorkoutSessionsList(List<WorkoutSession> workoutSessionsList) {
        this.workoutSessionsList = workoutSessionsList;
    }

    /**
     * The constructor leaves this null, unlike SessionExerciseList, which starts with an empty
     * list, so callers must set it before reading its elements.
     */
    private List<WorkoutSession> workoutSessionsList;
}
