package com.ralberex.api.entity;

import java.io.Serializable;
import java.net.URL;
import java.util.Date;

/**
 * A profile photo of a member. JSON: photoId, title, description, dateTaken, path, thumbUrl,
 * pose, selected (true for the photo currently shown on the profile).
 */
public class ProfilePic implements Serializable {

	private static final long serialVersionUID = 1L;

	private long photoId;
	private String title;
	private String description;
	private Date dateTaken;
	private URL path;
	private URL thumbUrl;
	private Pose pose;
	private boolean selected;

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

	public URL getPath() {
		return path;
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

	public boolean isSelected() {
		return selected;
	}
}
