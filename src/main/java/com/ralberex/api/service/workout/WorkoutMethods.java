/*
 * Names the workout endpoints; each constant holds its path, which methodName returns and
 * WorkoutService passes to createAPIRequest when it builds a request.
 */
package com.ralberex.api.service.workout;

import com.ralberex.api.Method;

public enum WorkoutMethods implements Method {
    GET_MOODS("/workout/getmoods"),
    GET_WORKOUT_SESSIONS("/workout/getWorkoutSessions"),
    GET_EXERCISES_FOR_WORKOUT_SESSION("/workout/getExercisesForWorkoutSession"),
    GET_SESSION_EXERCISE_SETS_FOR_EXERCISE("/workout/getExerciseSetsForExercise"),
    ;


    /**
     * Path beginning with a slash, set once when the constant is created.
     */
    private String methodName;

    private WorkoutMethods(String methodName) {
        this.methodName = methodName;
    }

    public String methodName() {
        return methodName;
    }
}
