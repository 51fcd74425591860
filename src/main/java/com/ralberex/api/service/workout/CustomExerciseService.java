/*
 * Client-side wrapper that turns each custom exercise operation into a remote API call. Every
 * public method creates an APIRequest for one Method constant, attaches named parameters, runs it
 * through the inherited execute and casts the returned entity. Add and edit differ from the
 * id-based calls: the whole exercise travels as a single JSON string produced by
 * serializeCustomExercise. The class declares no fields, so its calls share no state here.
 */
package com.ralberex.api.service.workout;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.workout.CustomExercise;
import com.ralberex.api.entity.workout.CustomExercises;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.jackson.JacksonFactory;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.ReturnCode;

import java.io.IOException;

import org.codehaus.jackson.map.ObjectMapper;

public class CustomExerciseService extends AbstractService implements ICustomExerciseService
{

	@Override
	public CustomExercise get(Long customExerciseId) throws ApiException
	{
		// The class given here and the cast below must agree with what getEntity returns; a
		// different runtime type fails with ClassCastException rather than an ApiException.
		APIRequest req = createAPIRequest(Method.EXERCISE_GET_CUSTOM_EXERCISE, CustomExercise.class);
		addParam("customexerciseid", customExerciseId, req);
		APIResponse res = execute(req);
		return (CustomExercise)res.getEntity();
	}

	@Override
	public CustomExercise add(CustomExercise customExercise) throws ApiException
	{
		APIRequest req = createAPIRequest(Method.EXERCISE_ADD_CUSTOM_EXERCISE, CustomExercise.class);
		// The exercise is sent as one JSON parameter rather than field by field, so what Jackson's
		// default mapper writes for CustomExercise is the wire format; a serialization failure
		// surfaces before any request is executed.
		addParam("customexercise", serializeCustomExercise(customExercise), req);
		APIResponse res = execute(req);
		return (CustomExercise)res.getEntity();
	}

	@Override
	public CustomExercise edit(CustomExercise customExercise) throws ApiException
	{
		APIRequest req = createAPIRequest(Method.EXERCISE_EDIT_CUSTOM_EXERCISE, CustomExercise.class);
		addParam("customexercise", serializeCustomExercise(customExercise), req);
		APIResponse res = execute(req);
		return (CustomExercise) res.getEntity();
	}

	@Override
	public void delete(Long customExerciseId) throws ApiException
	{
		APIRequest req = createAPIRequest(Method.EXERCISE_DELETE_CUSTOM_EXERCISE, CustomExercise.class);
		addParam("customexerciseid", customExerciseId, req);
		// The response is not read; only an ApiException from execute signals failure to the
		// caller.
		execute(req);
	}
	
	@Override
	public CustomExercises getByUser(Long userid, Integer startRow, Integer numRows)
			throws ApiException
	{
		APIRequest req = createAPIRequest(Method.EXERCISE_GET_CUSTOM_EXERCISES_BY_USER, CustomExercises.class);
		addParam("userid", userid, req);
		addParam("startrow", startRow, req);
		addParam("numrows", numRows, req);
		APIResponse res = execute(req);
		return (CustomExercises)res.getEntity();
	}
	
	@Override
	public CustomExercises search(Long userid, String searchTerm,
			Integer mainMuscleId, Integer equipmentId, String sortBy, Integer startRow, Integer numRows) throws ApiException 
	{
		APIRequest req = createAPIRequest(Method.EXERCISE_SEARCH_CUSTOM_EXERCISES, CustomExercises.class);
		addParam("userid", userid, req);
		addParam("searchterm", searchTerm, req);
		addParam("mainmuscle", mainMuscleId, req);
		addParam("equipment", equipmentId, req);
		addParam("sortby", sortBy, req);
		addParam("startrow", startRow, req);
		addParam("numrows", numRows, req);
		APIResponse res = execute(req);
		return (CustomExercises)res.getEntity();
	}
	
	
	/**
	 * Serializes a custom exercise into a JSON string
	 * 
	 * @param customExercise
	 * @return a string containing the serialized custom exercise
	 * @throws ApiException
	 */
	private String serializeCustomExercise(CustomExercise customExercise) throws ApiException
	{
		// A fresh mapper is created on each call from the factory, so nothing is cached between
		// serializations.
		ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();
		
		try 
		{
			String jsonCustomExercise = om.writeValueAsString(customExercise);
			return jsonCustomExercise;
		}
		catch (IOException e) 
		{
			// Jackson's IOException is rewrapped with GENERAL_ERROR, keeping the original as the
			// cause, so callers only deal with ApiException.
			throw new ApiException(e.getMessage(), ReturnCode.GENERAL_ERROR, e);
		}
	}

}
