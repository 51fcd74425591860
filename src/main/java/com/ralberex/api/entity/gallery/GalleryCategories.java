package com.ralberex.api.entity.gallery;

import java.io.Serializable;

/**
 * The gallery categories /gallery/getcategories answers. No field is read yet.
 */
public class GalleryCategories implements Serializable {

	private static final long serialVersionUID = 1L;
}
