/*
 * Holds a list of UserComments. The list starts empty, and getUsers returns it directly, so
 * callers can add to it in place.
 */
package com.ralberex.api.entity.comments;

import java.util.ArrayList;
import java.util.List;

public class UsersComments {

	List<UserComments> users = new ArrayList<UserComments>();

	public UsersComments() {
	}

	public List<UserComments> getUsers() {
		return this.users;
	}

	public void setUsers(List<UserComments> users) {
		this.users = users;
	}

}
