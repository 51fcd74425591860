/*
 * Queries forum data by building a request for a Method constant with the entity class expected
 * back, adding string parameters, executing it and casting the response entity to that class. The
 * two user lookups use the same endpoint and differ only in which key identifies the user.
 */
package com.ralberex.api.service.forum;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.forum.ForumThreads;
import com.ralberex.api.entity.forum.ForumUser;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

public class ForumService extends AbstractService implements IForumService {

	@Override
	public ForumUser getUser(Long userId) throws ApiException {

		APIRequest req = createAPIRequest(Method.FORUM_GET_USER, ForumUser.class);
		req.addParam("forumuserid", userId + "");
		APIResponse res = execute(req);
		return (ForumUser) res.getEntity();
	}

	@Override
	public ForumUser getUser(String userName) throws ApiException {
		APIRequest req = createAPIRequest(Method.FORUM_GET_USER, ForumUser.class);
		// Same endpoint as the ID lookup, but the user is identified by username instead of
		// forumuserid.
		req.addParam("username", userName);
		APIResponse res = execute(req);
		return (ForumUser) res.getEntity();
	}

	@Override
	public ForumThreads getThreadsByUserId(Long userId, int startRow, int numRows) throws ApiException {
		APIRequest req = createAPIRequest(Method.FORUM_GET_THREADS, ForumThreads.class);
		req.addParam("forumuserid", userId + "");
		// The paging values are sent as text alongside the user ID.
		req.addParam("startRow", startRow + "");
		req.addParam("numRows", numRows + "");
		APIResponse res = execute(req);
		return (ForumThreads) res.getEntity();
	}
}
