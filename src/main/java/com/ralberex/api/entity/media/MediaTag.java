package com.ralberex.api.entity.media;

import java.io.Serializable;

/**
 * A tag of a media item.
 */
public class MediaTag implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The kinds of media a tag can be put on. */
	public enum TaggableMediaTypes {
		PHOTO,
		VIDEO
	}
}
