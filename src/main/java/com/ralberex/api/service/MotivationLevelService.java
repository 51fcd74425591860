/*
 * Reads and writes a user's motivation level. The User overloads forward the user's id. The write
 * sends the level number and the content. The read casts the response entity to MotivationLevel.
 */
package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.BBComAPIRequest;
import com.ralberex.api.entity.MotivationLevel;
import com.ralberex.api.entity.User;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.Method;

/**
 * Provides access to motivation related API calls
 * 
 */
public class MotivationLevelService extends AbstractService implements IMotivationLevelService {

	@Override
	public void setMotivationLevel(User user, MotivationLevel level) throws ApiException {
		setMotivationLevel(user.getUserId(), level);
	}
	
	@Override
	public void setMotivationLevel(long userId, MotivationLevel level) throws ApiException {
		// Builds a BBComAPIRequest directly instead of through createAPIRequest, with no entity
		// class, and the response from execute is ignored.
		final APIRequest req = new BBComAPIRequest(Method.MOTIVATION_SET);
		req.addParam("userid", String.valueOf(userId));
		// A null level throws NullPointerException here, before any request is sent.
		req.addParam("level", String.valueOf(level.getLevel()));
		req.addParam("content", level.getContent());
		
		execute(req);
	}

	@Override
	public MotivationLevel getMotivationLevel(User user) throws ApiException {
		return getMotivationLevel(user.getUserId());
	}
	
	@Override
	public MotivationLevel getMotivationLevel(long userId) throws ApiException {
		final APIRequest req = createAPIRequest(Method.MOTIVATION_GET, MotivationLevel.class);
		req.addParam("userid", String.valueOf(userId));
		final APIResponse res = execute(req);
		
		return (MotivationLevel) res.getEntity();
	}
}
