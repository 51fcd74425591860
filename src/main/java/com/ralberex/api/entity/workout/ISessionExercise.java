/*
 * Contract for one exercise within a workout session: its own id, the owning session's id, an
 * exercise id or a custom name, a line number and notes.
 */
package com.ralberex.api.entity.workout;

import java.io.Serializable;

public interface ISessionExercise extends Serializable {

    public void setSessionExerciseId(int WorkoutSessionExerciseId);

    public int getSessionExerciseId();

    public void setWorkoutSessionId(int workoutSessionId);

    public int getWorkoutSessionId();

    public void setCustomExerciseName(String customExerciseName);

    public String getCustomExerciseName();

    /**
     * The line number is a plain int; the contract sets no range and no ordering rule.
     */
    public void setLineNumber(int lineNumber);

    public int getLineNumber();

    public void setNotes(String notes);

    public String getNotes();

    public void setExerciseId(int exerciseId);

    public int getExerciseId();
}
