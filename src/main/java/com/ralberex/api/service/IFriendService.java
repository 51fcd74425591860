/*
 * Declares reading a paged friend list filtered by FriendType, and adding or removing a friend
 * link between two user ids, with a comment when adding.
 */
package com.ralberex.api.service;

import com.ralberex.api.entity.friend.FriendList;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.type.FriendType;

public interface IFriendService extends IAPIService {

	FriendList getFriends(long userId, FriendType type, int startRow, int numRows) throws ApiException;
	
	void setFriend(long fromId, long targetId, String comment) throws ApiException;
	
	void deleteFriend(long fromId, long targetId) throws ApiException;
	
}
