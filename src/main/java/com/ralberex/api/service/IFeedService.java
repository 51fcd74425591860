/*
 * Declares reading two feeds for a user id, getFeed and getUserFeed, each either whole or paged by
 * start row and row count.
 */
package com.ralberex.api.service;

import com.ralberex.api.entity.Feed;
import com.ralberex.api.exception.ApiException;

public interface IFeedService extends IAPIService {

	Feed getFeed(long userId) throws ApiException;
	Feed getFeed(long userId, int startRow, int numRows) throws ApiException;
	Feed getUserFeed(long userId) throws ApiException;
	Feed getUserFeed(long userId, int startRow, int numRows) throws ApiException;
	
}
