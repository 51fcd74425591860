package com.ralberex.api.entity.exercise;

/**
 * Indicates the "main"/"primary" source of the exercise, either from the
 * main website elements, or from your own (custom) data.
 */
public enum ExerciseSource {

	BBCOM /* main website */, CUSTOM;

	/**
	 * The names are already upper case, so this returns the same as name(), e.g. "BBCOM".
	 */
	public String toString() {
		return super.toString().toUpperCase();
	}
}
