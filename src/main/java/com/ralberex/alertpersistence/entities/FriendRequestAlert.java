/*
 * Alert whose protected constructor always sets its type to FRIEND_REQUEST, with no extra fields.
 */
package com.ralberex.alertpersistence.entities;

public class FriendRequestAlert extends AbstractAlert {

	protected FriendRequestAlert() {
		super(AlertType.FRIEND_REQUEST);
	}

}
