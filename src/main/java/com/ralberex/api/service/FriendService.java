/*
 * Sends the friend list, add and remove calls. Each method builds a request for its Method
 * constant, adds the user ids and other values as string parameters and passes it to the inherited
 * execute. Only getFriends reads back an entity.
 */
package com.ralberex.api.service;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.friend.FriendList;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.FriendType;
import com.ralberex.api.type.Method;

/**
 * Provides access to Friend related API calls
 *
 */
public class FriendService extends AbstractService implements IFriendService{

	@Override
	public FriendList getFriends(long userId, FriendType type, int startRow,
			int numRows) throws ApiException {
		final APIRequest req = createAPIRequest(Method.FRIENDS_GET, FriendList.class);
		req.addParam("userid", "" + userId);
		// type must not be null, because toString is called on it.
		req.addParam("type", type.toString());
		req.addParam("startRow", String.valueOf(startRow));
		req.addParam("numRows", String.valueOf(numRows));
		
		final APIResponse resp = execute(req);
		return (FriendList) resp.getEntity();
	}
	
	/**
	 * Implements IFriendService.setFriend, so the interface's fromId goes out as userid and its
	 * targetId as friendid; deleteFriend maps its ids the same way.
	 */
	public void setFriend (long userId, long friendId, String comment) throws ApiException {
		final APIRequest req = createAPIRequest(Method.FRIENDS_SET);
		req.addParam ("userid", userId + "");
		req.addParam ("friendid", friendId + "");
		req.addParam ("comment", comment);
		
		execute(req);
	}

	public void deleteFriend (long userId, long friendId) throws ApiException {
		final APIRequest req = createAPIRequest(Method.FRIENDS_DELETE);
		req.addParam ("userid", userId + "");
		req.addParam ("friendid", friendId + "");
		
		execute(req);
	}
	
}
