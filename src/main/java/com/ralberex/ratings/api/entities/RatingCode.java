package com.ralberex.ratings.api.entities;

/**
 * Defines the ratings response codes
 */
public enum RatingCode {

	/**
	 * Reordering these constants changes their ordinal values and compareTo order.
	 */
	RATING_OK,
	RATING_FAILED_INSERT_UPDATE,
	FAILED_INVALID_GROUP,
	FAILED_FLOOD_CONTROL,
	FAILED_INVALID_RATING,
	FAILED_BANNED_USER,
	FAILED_SERVICE_ERROR
	
}
