/*
 * Queries the exercise catalogue: single exercises, lists by muscle or by search text, exercise
 * types, a user's rating of an exercise, and muscles. Every method takes the same path:
 * createAPIRequest with a Method constant and an entity class, string parameters added with
 * addParam, then the inherited execute, which throws ApiException on a non-SUCCESS code, and a
 * cast of the response entity. Only the typeIds overload of getByMuscle and getMuscles also send
 * version 2.0.
 */
package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.ExerciseEntry;
import com.ralberex.api.entity.ExerciseRating;
import com.ralberex.api.entity.ExerciseTypes;
import com.ralberex.api.entity.Exercises;
import com.ralberex.api.entity.Muscles;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.Method;

/**
 * Performs actions over the Bodybuilding.com Exercise APIs.
 *
 */
public class ExerciseService  extends AbstractService implements IExerciseService {

	@Override
	public ExerciseEntry getById(final int id) throws ApiException {
		APIRequest req = this.createAPIRequest(Method.EXERCISE_GET, ExerciseEntry.class);
		req.addParam("exerciseId", ""+id);
		APIResponse res = this.execute(req);
		return (ExerciseEntry)res.getEntity();
	}

	@Override
	public Exercises getByMuscle(final int muscleId, final int[] typeIds, final int startRow,
			final int numRow) throws ApiException {
		APIRequest req = this.createAPIRequest(Method.EXERCISE_GET_BYMUSCLE, Exercises.class);
		req.addParam("muscleId", ""+muscleId);
		StringBuilder param=new StringBuilder();
		// Joins the ids with commas, so {1, 4, 7} builds "1,4,7," and the trailing comma is cut
		// below; an empty array sends an empty string, and a null array throws
		// NullPointerException.
		for(int i=0;i<typeIds.length;i++)
		{
			param.append(typeIds[i]).append(",");
		}
		
		req.addParam("typeIds", param.length() > 0 ? param.substring(0, param.length()-1) : "");
		req.addParam("startRow", ""+startRow);
		req.addParam("numRows", ""+numRow);
		// Add a parameter to show we want version 2.0 of Bodybuilding.com's APIs.
		req.addParam("version", "2.0");
		
		final APIResponse res = this.execute(req);
		return (Exercises) res.getEntity();
	}

	@Override
	public Exercises getByMuscle(final int muscleId,
			final boolean includeStrength, final boolean includeCardio,
			final boolean includeStretch, final boolean includePlyometric,
			final int startRows, final int numRows) throws ApiException {
		APIRequest req = this.createAPIRequest(Method.EXERCISE_GET_BYMUSCLE, Exercises.class);
		req.addParam("muscleId", ""+muscleId);
		// Only true flags are sent, each as the text "true"; false flags are left out entirely
		// rather than sent as "false".
		if(includeStrength) {
			req.addParam("strength", ""+includeStrength);
		}
		if(includeCardio) {
			req.addParam("cardio", ""+includeCardio);
		}
		if(includeStretch) {
			req.addParam("stretch", ""+includeStretch);
		}
		if(includePlyometric) {
			req.addParam("plyometric", ""+includePlyometric);
		}
		// Unlike the other overload, this one sends neither typeIds nor a version parameter.
		req.addParam("startRow", ""+startRows);
		req.addParam("numRows", ""+numRows);
		APIResponse res = this.execute(req);		
		return (Exercises)res.getEntity();
	}

   @Override
   public Exercises search(final String searchString, final int startRow,
         final int numRows) throws ApiException 
    {
      APIRequest req = this.createAPIRequest(Method.EXERCISE_SEARCH, Exercises.class);
      req.addParam("startRow", ""+startRow);
      req.addParam("numRows", ""+numRows);
      // The search text is passed through as is, with no trimming or encoding here.
      req.addParam("string", searchString);
      APIResponse res = this.execute(req);    
      return (Exercises)res.getEntity();
    }

   @Override
   public ExerciseTypes getTypes() throws ApiException 
   {
      APIRequest req = this.createAPIRequest(Method.EXERCISE_GET_TYPES, 
            ExerciseTypes.class);
      APIResponse res = this.execute(req);
      return (ExerciseTypes)res.getEntity();
   }

   @Override
   public ExerciseRating getRating(final int userId, final int exerciseId) throws ApiException 
   {
      APIRequest req = this.createAPIRequest(Method.EXERCISE_GET_RATING, 
            ExerciseRating.class);
      req.addParam("userid", ""+userId);
      req.addParam("exerciseId", ""+exerciseId);
      APIResponse res = this.execute(req);
      return (ExerciseRating)res.getEntity();
   }
	
   @Override
	public Muscles getMuscles(final String typeIds) throws ApiException
   {
		APIRequest req = this.createAPIRequest(Method.EXERCISE_GET_MUSCLES, Muscles.class);
		// String concatenation turns a null typeIds into the text "null" instead of leaving the
		// parameter out.
		req.addParam("typeIds", ""+typeIds);
		// Add a parameter to show we want version 2.0 of Bodybuilding.com's APIs.
		req.addParam("version", "2.0");
	
		final APIResponse res = this.execute(req);
		return (Muscles) res.getEntity();
   }
	
}
