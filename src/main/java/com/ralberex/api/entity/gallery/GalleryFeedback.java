package com.ralberex.api.entity.gallery;

import java.io.Serializable;

/**
 * The feedback on a gallery photo that /gallery/getfeedback answers. No field is read yet.
 */
public class GalleryFeedback implements Serializable {

	private static final long serialVersionUID = 1L;
}
