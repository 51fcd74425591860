/*
 * Carries an INSPIRES feed event with the same userInspired fields and reason as the INSPIREDBY
 * entity. Only the event type passed to the base constructor differs, and every other member is a
 * plain getter or setter.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.feedpersistence.entities.FeedEventType;

public class InspiringFeedEntity extends BaseFeedEntity {
	/**
	 * Left null until setUserInspiredId is called, since the Long is boxed.
	 */
	private Long userInspiredId;
	private String userInspiredName;
	private String userInspiredUrl;
	private String userInspiredProfilePicUrl;
	private String reason;
	
	public InspiringFeedEntity() {
		super(FeedEventType.INSPIRES);
	}

	public Long getUserInspiredId() {
		return userInspiredId;
	}

	public void setUserInspiredId(Long userInspiredId) {
		this.userInspiredId = userInspiredId;
	}

	public String getUserInspiredUrl() {
		return userInspiredUrl;
	}

	public void setUserInspiredUrl(String userInspiredUrl) {
		this.userInspiredUrl = userInspiredUrl;
	}

	public String getUserInspiredProfilePicUrl() {
		return userInspiredProfilePicUrl;
	}

	public void setUserInspiredProfilePicUrl(String userInspiredProfilePicUrl) {
		this.userInspiredProfilePicUrl = userInspiredProfilePicUrl;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setUserInspiredName(String userInspiredName) {
		this.userInspiredName = userInspiredName;
	}

	public String getUserInspiredName() {
		return userInspiredName;
	}

}
