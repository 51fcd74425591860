/*
 * Declares reading a user's profile videos of one ProfileVideoType, either whole or paged by start
 * row and row count.
 */
package com.ralberex.api.service;

import com.ralberex.api.entity.ProfileVideos;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.ProfileVideoType;

public interface IProfileVideoService extends IAPIService {

	ProfileVideos getProfileVideos(long userId, ProfileVideoType videoType) throws ApiException;
	ProfileVideos getProfileVideos(long userId, ProfileVideoType videoType, int startRow, int numRows) throws ApiException;
	
}
