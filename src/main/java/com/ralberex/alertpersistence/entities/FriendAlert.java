/*
 * Alert whose constructor always sets its type to FRIEND_ACCEPTED, with no extra fields.
 */
package com.ralberex.alertpersistence.entities;

public class FriendAlert extends AbstractAlert {

	public FriendAlert() {
		super(AlertType.FRIEND_ACCEPTED);
	}
    
}
