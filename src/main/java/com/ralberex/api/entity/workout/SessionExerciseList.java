/*
 * Wraps a list of WorkoutSessionExercise objects and offers add and iteration on top of it.
 */
package com.ralberex.api.entity.workout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SessionExerciseList implements Serializable {

    /**
     * Keeps the caller's list itself, so a later add also changes that list; passing null makes
     * add and the iterator throw NullPointerException.
     */
    public void setSessionExerciseList(List<WorkoutSessionExercise> sessionExerciseList) {
        this.sessionExerciseList = sessionExerciseList;
    }

    public List<WorkoutSessionExercise> getSessionExerciseList() {
        return sessionExerciseList;
    }

    private List<WorkoutSessionExercise> sessionExerciseList;

    /**
     * Starting with an empty ArrayList lets add and the iterator work on a fresh instance without
     * a prior set call.
     */
    public SessionExerciseList() {
        sessionExerciseList = new ArrayList<WorkoutSessionExercise>();
    }


    public Iterator<WorkoutSessionExercise> getSessionExerciseListIterator() {
        return getSessionExerciseList().iterator();
    }

    /**
     * Goes through the getter, so it acts on whichever list was set last.
     */
    public void add(WorkoutSessionExercise workoutSessionExercise) {
        getSessionExerciseList().add(workoutSessionExercise);
    }

}
