package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.Muscles;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.Method;

/**
 * Service for the muscle related API calls.
 * 
 */
public class MusclesService extends AbstractService implements IMusclesService {

	/**
	 * Gets the list of muscles
	 * 
	 * @return the list of {@link Muscles}
	 */
	public Muscles getMuscles() throws ApiException {
		final APIRequest req = createAPIRequest(Method.EXERCISE_GET_MUSCLES,
				Muscles.class);
		// Version is fixed at "2.0", while IExerciseService.getMuscles takes it from the caller.
		req.addParam("version", "2.0");
	
		
		final APIResponse res = execute(req);
		// This cast must match the Muscles class given to createAPIRequest.
		Muscles muscles = (Muscles) res.getEntity();
		return muscles;
	}
	
}
