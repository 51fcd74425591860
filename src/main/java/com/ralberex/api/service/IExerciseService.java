/*
 * Declares the exercise lookups: by muscle, using either four include flags or an array of type
 * ids; by exercise id; and by search terms. It also declares reading the rating one user gave an
 * exercise, and reading the muscle list for a version string and the list of exercise types.
 */
package com.ralberex.api.service;

import com.ralberex.api.entity.ExerciseEntry;
import com.ralberex.api.entity.ExerciseRating;
import com.ralberex.api.entity.ExerciseTypes;
import com.ralberex.api.entity.Exercises;
import com.ralberex.api.entity.Muscles;
import com.ralberex.api.exception.ApiException;

public interface IExerciseService extends IAPIService {

	Exercises getByMuscle(int muscleId, boolean includeSecondary,
			boolean includeCompound, boolean includeIsolation,
			boolean includeBodyWeight, int startRow, int numRows)
			throws ApiException;
	
	Exercises getByMuscle(int muscleId, int[] types, int startRow, int numRows) throws ApiException;
	
	ExerciseRating getRating(int exerciseId, int userId) throws ApiException;
	
	ExerciseEntry getById(int exerciseId) throws ApiException;
	
	Muscles getMuscles(String version) throws ApiException;
	
	Exercises search(String terms, int startRow, int numRows) throws ApiException;
	
	ExerciseTypes getTypes() throws ApiException;
	
}
