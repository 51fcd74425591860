package com.ralberex.api.entity.blog;

import java.io.Serializable;

/**
 * One blog entry. No field is read yet.
 */
public class BlogEntry implements Serializable {

	private static final long serialVersionUID = 1L;
}
