/*
 * Holds a PROGRESS_PHOTO feed event: a photo id plus full-size and thumbnail URL strings, each
 * stored and returned as given. The constructor fixes the event type.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.feedpersistence.entities.FeedEventType;

public class ProgressPhotoFeedEntity extends BaseFeedEntity {
	
	private Long photoId;
	/**
	 * The two URLs are set separately; nothing derives the thumbnail from the full URL.
	 */
	private String progressPhotoUrl;
	private String progressThumbUrl;
	public ProgressPhotoFeedEntity() {
		super(FeedEventType.PROGRESS_PHOTO);
	}
	public Long getPhotoId() {
		return photoId;
	}
	public void setPhotoId(Long photoId) {
		this.photoId = photoId;
	}
	public String getProgressPhotoUrl() {
		return progressPhotoUrl;
	}
	public void setProgressPhotoUrl(String progressPhotoUrl) {
		this.progressPhotoUrl = progressPhotoUrl;
	}
	public String getProgressThumbUrl() {
		return progressThumbUrl;
	}
	public void setProgressThumbUrl(String progressThumbUrl) {
		this.progressThumbUrl = progressThumbUrl;
	}

}
