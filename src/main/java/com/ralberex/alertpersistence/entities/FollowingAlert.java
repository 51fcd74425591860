/*
 * Alert whose constructor always sets its type to FOLLOWING, with no extra fields.
 */
package com.ralberex.alertpersistence.entities;

public class FollowingAlert  extends AbstractAlert {

	public FollowingAlert() {
		super(AlertType.FOLLOWING);
	}
}
