package com.ralberex.api.service.workout;

import com.ralberex.api.entity.workout.CustomExercise;
import com.ralberex.api.entity.workout.CustomExercises;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

/**
 * Custom exercise operations. Ids are Longs. edit takes no id argument, so the exercise passed
 * must already carry its id. getByUser and search page by startRow and numRows and return
 * CustomExercises rather than a single entity. Every method reports failure as ApiException.
 */
public interface ICustomExerciseService extends IAPIService 
{

	/**
	 * Retrieve custom exercise data for a given exercise
	 * 
	 * @param customExerciseId the id of the custom exercise to retrieve
	 * @return the custom exercise corresponding to the custom exercise id
	 * @throws ApiException
	 */
	public CustomExercise get(Long customExerciseId) throws ApiException;
	
	
	/**
	 * Add a custom exercise to the system
	 * 
	 * @param customExercise the custom exercise to be added
	 * @return the top level object with exercise id included
	 * @throws ApiException
	 */
	public CustomExercise add(CustomExercise customExercise) throws ApiException;
	
	
	/**
	 * Edit the name and description of an exercise
	 * 
	 * @param customExercise
	 * @return the top level object with exercise id included
	 * @throws ApiException
	 */
	public CustomExercise edit(CustomExercise customExercise) throws ApiException;
	
	
	/**
	 * Delete a custom exercise from the system
	 * 
	 * @param customExerciseId
	 * @throws ApiException
	 */
	public void delete(Long customExerciseId) throws ApiException;
	
	
	/**
	 * Retrieve custom exercises for a given user.
	 * 
	 * @param userId - user id that data is for
	 * @param startRow - top of page
	 * @param numRows - number of rows per page
	 * @return a list of custom exercises
	 * @throws ApiException
	 */
	public CustomExercises getByUser(Long userId, Integer startRow, Integer numRows) throws ApiException;
	
	
	/**
	 * Search for custom exercises using full text search or set filters
	 * 
	 * @param userId
	 * @param searchTerm
	 * @param mainMuscleId
	 * @param equipmentId
	 * @param sortBy
	 * @param startRow
	 * @param numRows
	 * @return a list of custom exercises
	 * @throws ApiException
	 */
	public CustomExercises search(Long userId, String searchTerm, Integer mainMuscleId, Integer equipmentId, String sortBy, Integer startRow, Integer numRows) throws ApiException;
}
