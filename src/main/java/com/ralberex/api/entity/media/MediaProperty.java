package com.ralberex.api.entity.media;

import java.io.Serializable;

/**
 * A property of a media item.
 */
public class MediaProperty implements Serializable {

	private static final long serialVersionUID = 1L;
}
