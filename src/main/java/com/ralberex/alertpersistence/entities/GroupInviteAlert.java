/*
 * Alert of type GROUP_INVITE carrying a group name and URL. The group id lives in the base
 * entityId as a string.
 */
package com.ralberex.alertpersistence.entities;

public class GroupInviteAlert extends AbstractAlert {
	private String groupName;
	private String groupUrl;

	public GroupInviteAlert() {
		super(AlertType.GROUP_INVITE);
	}

	public void setGroupId(Long groupId) {
		if (groupId != null) {
			setEntityIdInternal(groupId.toString());
		} else {
			setEntityIdInternal(null);
		}
	}

	/**
	 * Parses entityId back into a Long. A null, non-numeric or out-of-range value returns null,
	 * for example "17" gives 17 and "abc" gives null.
	 */
	public Long getGroupId() {
		String groupId = super.getEntityId();

		Long l = null;

		try {
			l = Long.valueOf(groupId);
		} catch (Exception e) {
			// do nothing
		}

		return l;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupUrl() {
		return groupUrl;
	}

	public void setGroupUrl(String groupUrl) {
		this.groupUrl = groupUrl;
	}
}
