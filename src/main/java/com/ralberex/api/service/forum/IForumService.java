package com.ralberex.api.service.forum;

import com.ralberex.api.entity.forum.ForumThreads;
import com.ralberex.api.entity.forum.ForumUser;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

public interface IForumService extends IAPIService {

	/**
	 * Gets a forum user by creating a request to the API
	 *
	 * @return An instance of ForumUser, that contains the results of the query
	 */
	public ForumUser getUser(Long userId) throws ApiException;

	/**
	 * Looks up the same kind of forum user by user name instead of by id.
	 */
	public ForumUser getUser(String userName) throws ApiException;

	/**
	 * Returns one page of the user's threads, starting at startRow and holding at most numRows
	 * entries.
	 */
	public ForumThreads getThreadsByUserId(Long userId, int startRow, int numRows) throws ApiException;

}
