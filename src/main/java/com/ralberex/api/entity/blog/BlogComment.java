package com.ralberex.api.entity.blog;

import java.io.Serializable;

/**
 * One comment on a blog entry. No field is read yet.
 */
public class BlogComment implements Serializable {

	private static final long serialVersionUID = 1L;
}
