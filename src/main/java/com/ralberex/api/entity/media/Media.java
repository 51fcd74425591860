package com.ralberex.api.entity.media;

import java.io.Serializable;

/**
 * A stored media item, such as an uploaded photo. JSON: mediaId.
 */
public class Media implements Serializable {

	private static final long serialVersionUID = 1L;

	private long mediaId;

	public long getMediaId() {
		return mediaId;
	}
}
