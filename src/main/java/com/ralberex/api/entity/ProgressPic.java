/*
 * Holds one progress photo decoded from JSON. Title, description, date, pose and the before and
 * after flags can be changed afterwards, while the id and both URLs have no setters.
 */
package com.ralberex.api.entity;

import java.io.Serializable;
import java.net.URL;
import java.util.Date;

/**
 * A progress photo of a member. JSON: photoId, title, description, dateTaken, originalPath,
 * thumbUrl, pose, before, after.
 */
public class ProgressPic implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive, so a missing id reads as 0.
	 */
	private long photoId;
	private String title;
	private String description;
	private Date dateTaken;
	private URL originalPath;
	private URL thumbUrl;
	private Pose pose;
	/**
	 * before and after are separate flags, so a photo can carry both, either or neither; each
	 * reads false when absent.
	 */
	private boolean before;
	private boolean after;

	public long getPhotoId() {
		return photoId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getDateTaken() {
		return dateTaken;
	}

	public void setDateTaken(Date dateTaken) {
		this.dateTaken = dateTaken;
	}

	public URL getOriginalPath() {
		return originalPath;
	}

	public URL getThumbUrl() {
		return thumbUrl;
	}

	public Pose getPose() {
		return pose;
	}

	public void setPose(Pose pose) {
		this.pose = pose;
	}

	public boolean isBefore() {
		return before;
	}

	public void setBefore(boolean before) {
		this.before = before;
	}

	public boolean isAfter() {
		return after;
	}

	public void setAfter(boolean after) {
		this.after = after;
	}
}
