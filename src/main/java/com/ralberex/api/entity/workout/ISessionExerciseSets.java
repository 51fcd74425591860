/*
 * Contract for one set of a session exercise. It pairs planned and actual values for repetitions,
 * duration in minutes and weight, and adds a set number and the owning session exercise's id.
 */
package com.ralberex.api.entity.workout;

import java.io.Serializable;

public interface ISessionExerciseSets extends Serializable {

    public void setId(int Id);

    public int getId();

    public void setPlannedRepetitions(int repetitions);

    public int getPlannedRepetitions();

    public void setActualRepetitions(int repetitions);

    public int getActualRepetitions();

    public void setPlannedDurationInMinutes(int durationInMinutes);

    public int getPlannedDurationInMinutes();

    public void setActualDurationInMinutes(int durationInMInutes);

    /**
     * This getter is spelled differently from its setter; implementers must declare it exactly as
     * written here.
     */
    public int getActualDurationInMintues();

    public void setPlannedWeight(int weight);

    public int getPlannedWeight();

    public void setActualWeight(int weight);

    public int getActualWeight();

    public void setSetNumber(int setNumber);

    public int getSetNumber();

    public void setSessionExerciseId(int sessionExerciseId);

    public int getSessionExerciseId();
}
