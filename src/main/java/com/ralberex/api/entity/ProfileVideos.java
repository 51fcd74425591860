package com.ralberex.api.entity;

import java.io.Serializable;

/**
 * A member's profile videos. No field is read yet.
 */
public class ProfileVideos implements Serializable {

	private static final long serialVersionUID = 1L;
}
