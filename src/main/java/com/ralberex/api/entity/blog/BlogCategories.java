package com.ralberex.api.entity.blog;

import java.io.Serializable;

/**
 * The categories of a member's blog. No field is read yet.
 */
public class BlogCategories implements Serializable {

	private static final long serialVersionUID = 1L;
}
