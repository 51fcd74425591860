/*
 * Holds a PROFILE_PHOTO feed event identified only by a photo id, which stays null until
 * setPhotoId is called.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.feedpersistence.entities.FeedEventType;

public class ProfilePhotoFeedEntity extends BaseFeedEntity {
	
	private Long photoId;

	public ProfilePhotoFeedEntity() {
		super(FeedEventType.PROFILE_PHOTO);
	}

	public void setPhotoId(Long photoId) {
		this.photoId = photoId;
	}

	public Long getPhotoId() {
		return photoId;
	}

}
