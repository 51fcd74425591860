/*
 * Carries out each workout call the same way. createAPIRequest pairs a WorkoutMethods endpoint
 * with the entity class the reply should become, and any id is added as a string parameter. The
 * inherited execute then sends the request, and the entity it returns is cast to that same class.
 * The class keeps no fields of its own, so the calls need no set order.
 */
package com.ralberex.api.service.workout;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.workout.Moods;
import com.ralberex.api.entity.workout.SessionExerciseList;
import com.ralberex.api.entity.workout.WorkoutSessionsList;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;

public class WorkoutService extends AbstractService implements IWorkoutService {
    @Override
    public Moods getMoods() throws ApiException {
        APIRequest req = createAPIRequest(WorkoutMethods.GET_MOODS, Moods.class);
        APIResponse res = execute(req);
        return (Moods) res.getEntity();
	}

    public WorkoutSessionsList getWorkoutSessionsListForUserWithId(
			int userId) throws ApiException {
		APIRequest apiRequest = createAPIRequest(
                WorkoutMethods.GET_WORKOUT_SESSIONS, WorkoutSessionsList.class);
		// The id is sent as its decimal text, so 42 becomes "42".
		apiRequest.addParam("userId", String.valueOf(userId));

		APIResponse apiResponse = execute(apiRequest);
		return (WorkoutSessionsList) apiResponse.getEntity();
	}

	public SessionExerciseList getExerciseSessionsForWorkoutSessionWithWorkoutSessionId(int workoutSessionId) throws ApiException {
		APIRequest apiRequest = createAPIRequest(WorkoutMethods.GET_EXERCISES_FOR_WORKOUT_SESSION, SessionExerciseList.class);
		apiRequest.addParam("workoutSessionId", String.valueOf(workoutSessionId));
		
		APIResponse apiResponse = execute(apiRequest);
		
		return (SessionExerciseList) apiResponse.getEntity();
	}
}
