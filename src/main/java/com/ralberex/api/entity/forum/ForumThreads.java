package com.ralberex.api.entity.forum;

import java.io.Serializable;

/**
 * A page of a member's forum threads. No field is read yet.
 */
public class ForumThreads implements Serializable {

	private static final long serialVersionUID = 1L;
}
