package com.ralberex.api.entity;

import java.io.Serializable;
import java.net.URL;

/**
 * One comment left on a member's profile. JSON: userId (the author), name, slug, comment (may hold
 * HTML), timeline (when it was written, in epoch seconds), thumbPath (the author's thumbnail).
 */
public class Comment implements Serializable {

	private static final long serialVersionUID = 1L;

	private long userId;
	private String name;
	private String slug;
	private String comment;
	private int timeline;
	private URL thumbPath;

	public long getUserid() {
		return userId;
	}

	public String getName() {
		return name;
	}

	public String getSlug() {
		return slug;
	}

	public String getComment() {
		return comment;
	}

	public int getTimeline() {
		return timeline;
	}

	public URL getThumb_path() {
		return thumbPath;
	}
}
