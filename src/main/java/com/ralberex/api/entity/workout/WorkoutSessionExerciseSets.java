/*
 * A plain holder implementing ISessionExerciseSets. Each planned value has an actual counterpart,
 * and every value is an int stored as set, without validation.
 */
package com.ralberex.api.entity.workout;

public class WorkoutSessionExerciseSets implements ISessionExerciseSets {
    public WorkoutSessionExerciseSets() {
    }

    @Override
    public void setId(int id) {
        // The interface's setId(int) writes a field that is also named setId; the method and the
        // field share a name but are separate members.
        this.setId = id;
    }

    @Override
    public int getId() {
        return setId;
    }

    @Override
    public void setPlannedRepetitions(int repetitions) {
        this.plannedRepetitions = repetitions;
    }

    @Override
    public int getPlannedRepetitions() {
        return plannedRepetitions;
    }

    @Override
    public void setActualRepetitions(int repetitions) {
        this.actualRepetitions = repetitions;
    }

    @Override
    public int getActualRepetitions() {
        return actualRepetitions;
    }

    @Override
    public void setPlannedDurationInMinutes(int durationInMinutes) {
        this.plannedDurationInMinutes = durationInMinutes;
    }

    @Override
    public int getPlannedDurationInMinutes() {
        return plannedDurationInMinutes;
    }

    @Override
    public void setActualDurationInMinutes(int durationInMInutes) {
        this.actualDurationInMinutes = durationInMInutes;
    }

    /**
     * Keeps the interface's spelling and returns actualDurationInMinutes, the field written by
     * setActualDurationInMinutes.
     */
    @Override
    public int getActualDurationInMintues() {
        return actualDurationInMinutes;
    }

    @Override
    public void setPlannedWeight(int weight) {
        this.plannedWeight = weight;
    }

    @Override
    public int getPlannedWeight() {
        return plannedWeight;
    }

    @Override
    public void setActualWeight(int weight) {
        this.actualWeight = weight;
    }

    @Override
    public int getActualWeight() {
        return actualWeight;
    }

    @Override
    public void setSetNumber(int setNumber) {
        this.setNumber = setNumber;
    }

    @Override
    public int getSetNumber() {
        return setNumber;
    }

    @Override
    public void setSessionExerciseId(int sessionExerciseId) {
        this.sessionExerciseId = sessionExerciseId;
    }

    @Override
    public int getSessionExerciseId() {
        return sessionExerciseId;
    }

    /**
     * Every field is an int and defaults to 0, so an actual value that was never recorded reads
     * the same as a recorded 0.
     */
    private int setId;
    private int plannedRepetitions;
    private int actualRepetitions;
    private int plannedDurationInMinutes;
    private int actualDurationInMinutes;
    /**
     * Weights are whole numbers with no unit stored alongside them, unlike LiftingStats, which
     * carries a UnitOfMeasure.
     */
    private int plannedWeight;
    private int actualWeight;
    /**
     * setNumber is independent of setId; no check ties it to the set's position among the other
     * sets.
     */
    private int setNumber;
    private int sessionExerciseId;
}
