package com.ralberex.api.entity.friend;

import java.io.Serializable;
import java.net.URL;

import com.ralberex.api.entity.User;

/**
 * A friend, or a friend request, of a member. JSON: userId, userName, profilePicUrl (read through
 * User.setProfilePicUrl), plus any other User field.
 */
public class Friend extends User implements Serializable {

	private static final long serialVersionUID = 1L;

	public URL getProfilePicUrl() {
		return getProfilePictureUrl();
	}
}
