/*
 * Serializable record of a body group invitation: the group, the user who sent it, a message, a
 * date and whether it is an invite or a request. The two-argument constructor sets only the group
 * and the sender. Message, date and type stay null until their setters are called.
 */
package com.ralberex.api.entity.bodygroups;

import com.ralberex.api.entity.User;

import java.io.Serializable;
import java.util.Date;

public class BodyGroupInvite implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The only two values requestType can hold besides null.
	 */
	public static enum Type {
		INVITE, REQUEST
	}

	private BodyGroup bodyGroup;
	private User invitedByUser;
	private String invitationMessage;
	private Date invitationDate;
	private Type requestType;

	public BodyGroupInvite() {
	}

	public BodyGroupInvite(BodyGroup bodyGroup, User invitedByUser) {
		this.bodyGroup = bodyGroup;
		this.invitedByUser = invitedByUser;
	}

	public BodyGroup getBodyGroup() {
		return bodyGroup;
	}

	public void setBodyGroup(BodyGroup bodyGroup) {
		this.bodyGroup = bodyGroup;
	}

	public User getInvitedByUser() {
		return invitedByUser;
	}

	public void setInvitedByUser(User invitedByUser) {
		this.invitedByUser = invitedByUser;
	}

	public String getInvitationMessage() {
		return invitationMessage;
	}

	public void setInvitationMessage(String invitationMessage) {
		this.invitationMessage = invitationMessage;
	}

	public Date getInvitationDate() {
		return invitationDate;
	}

	public void setInvitationDate(Date invitationDate) {
		this.invitationDate = invitationDate;
	}

	public Type getRequestType() {
		return requestType;
	}

	public void setRequestType(Type requestType) {
		this.requestType = requestType;
	}

}
