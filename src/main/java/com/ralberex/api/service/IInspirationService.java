/*
 * Declares three paged member lists for a user id, which InspirationService fetches: the top
 * members filtered by a sex string, the inspirational members and the inspired members.
 */
package com.ralberex.api.service;

import com.ralberex.api.entity.inspiration.InspirationMembers;
import com.ralberex.api.exception.ApiException;

public interface IInspirationService extends IAPIService {

	InspirationMembers getTop(long userId, String sex, int startRow, int numRows) throws ApiException;
	InspirationMembers getInspirational(long userId, int startRow, int numRows) throws ApiException;
	InspirationMembers getInspired(long userId, int startRow, int numRows) throws ApiException;
	
}
