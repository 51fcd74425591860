/*
 * Builds an exercise document id from the source's string form, a hyphen and the numeric id, so id
 * 42 ends in "-42".
 */
package com.ralberex.utils;

import com.ralberex.api.entity.exercise.ExerciseSource;

public class TrackerUtils {

	private static final String DELIMITER = "-";
	
	public static String getSolrDocIdForExercise(long id, ExerciseSource source) {
		
		StringBuffer result = new StringBuffer();
		
		result.append(source).append(DELIMITER).append(id);
		
		return result.toString();
	}
	
}
