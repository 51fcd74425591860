/*
 * Declares the workout calls a client can make: fetching the moods, listing one user's workout
 * sessions by user id, and listing the exercises of one session by its id, each failing with
 * ApiException.
 */
package com.ralberex.api.service.workout;

import com.ralberex.api.entity.workout.Moods;
import com.ralberex.api.entity.workout.SessionExerciseList;
import com.ralberex.api.entity.workout.WorkoutSessionsList;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

public interface IWorkoutService extends IAPIService {
    public Moods getMoods() throws ApiException;
    public WorkoutSessionsList getWorkoutSessionsListForUserWithId(int userId) throws ApiException;
    public SessionExerciseList getExerciseSessionsForWorkoutSessionWithWorkoutSessionId(int workoutSessionId) throws ApiException;
}
