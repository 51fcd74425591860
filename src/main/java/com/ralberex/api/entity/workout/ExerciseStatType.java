/*
 * Numeric codes for kinds of exercise statistic; ExerciseStatListViewer finds stats by matching
 * ExerciseStat type against id().
 */
package com.ralberex.api.entity.workout;

public enum ExerciseStatType {
    SETS(1),
    REPS(2),
    ONE_REP_MAX(3),
    VOLUME(4),
    MAX_WEIGHT(5),
    CARDIO(6),
    EXERCISES(7),
    WORKOUTS(8),
    TOTAL_WEIGHT(9),
    GENERATION_STATUS(-9999);

    private long id;

    ExerciseStatType(long id) {
        this.id = id;
    }

    public long id() {
        return this.id;
    }
}
