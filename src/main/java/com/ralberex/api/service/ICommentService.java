/*
 * Declares reading a user's comments, either whole or paged by start row and row count, and
 * posting a comment from one user to another.
 */
package com.ralberex.api.service;

import com.ralberex.api.entity.Comments;
import com.ralberex.api.exception.ApiException;

public interface ICommentService extends IAPIService {

	Comments getComments(long userId) throws ApiException;
	Comments getComments(long userId, int startRow, int numRows) throws ApiException;
	void setComment (long fromId, long targetUserId, String comment) throws ApiException;
	
}
