package com.ralberex.api.entity.blog;

import java.io.Serializable;

/**
 * The comments on a blog entry. No field is read yet.
 */
public class BlogComments implements Serializable {

	private static final long serialVersionUID = 1L;
}
