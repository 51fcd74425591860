package com.ralberex.api.entity.friend;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a member's friends or friend requests. JSON: friends, startRow, totalRows.
 */
public class FriendList implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Friend> friends;
	private int startRow;
	private int totalRows;

	public List<Friend> getFriends() {
		return friends;
	}

	public int getStartRow() {
		return startRow;
	}

	public int getTotalRows() {
		return totalRows;
	}
}
