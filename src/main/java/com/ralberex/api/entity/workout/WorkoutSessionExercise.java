/*
 * A plain holder implementing ISessionExercise; each value is stored exactly as given, with no
 * checks.
 */
package com.ralberex.api.entity.workout;

/**
 * A single exercise entry of a workout session.
 */
public class WorkoutSessionExercise implements ISessionExercise {

    public WorkoutSessionExercise() {

    }

    @Override
    public void setSessionExerciseId(int id) {
        // The parameter here is named id while the interface names it WorkoutSessionExerciseId;
        // Java matches overrides by type, so this still implements it.
        this.sessionExerciseId = id;
    }

    @Override
    public int getSessionExerciseId() {
        return sessionExerciseId;
    }

    @Override
    public void setWorkoutSessionId(int workoutSessionId) {
        this.workoutSessionId = workoutSessionId;
    }

    @Override
    public int getWorkoutSessionId() {
        return workoutSessionId;
    }

    @Override
    public void setCustomExerciseName(String customExerciseName) {
        this.customExerciseName = customExerciseName;
    }

    @Override
    public String getCustomExerciseName() {
        return customExerciseName;
    }

    @Override
    public void setLineNumber(int lineNumber) {
        // Stored as given; nothing here enforces uniqueness or ordering among the exercises of one
        // session.
        this.lineNumber = lineNumber;
    }

    @Override
    public int getLineNumber() {
        return lineNumber;
    }

    @Override
    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public String getNotes() {
        return this.notes;
    }

    @Override
    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    @Override
    public int getExerciseId() {
        return exerciseId;
    }

    /**
     * The int fields default to 0 and the String fields to null, so an unset id cannot be told
     * apart from an explicit 0.
     */
    private int sessionExerciseId;
    private int workoutSessionId;
    private String customExerciseName;
    private int lineNumber;
    private String notes;
    private int exerciseId;

}
