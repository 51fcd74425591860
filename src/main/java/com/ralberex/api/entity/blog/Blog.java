package com.ralberex.api.entity.blog;

import java.io.Serializable;

/**
 * A page of entries of a member's blog. No field is read yet.
 */
public class Blog implements Serializable {

	private static final long serialVersionUID = 1L;
}
