/*
 * Carries one gallery photo's id, title, description, date taken, full and thumbnail URLs, and
 * pose. The id and both URLs have only getters here, while title, description, date and pose can
 * also be set.
 */
package com.ralberex.api.entity.gallery;

import java.io.Serializable;
import java.net.URL;
import java.util.Date;

import com.ralberex.api.entity.Pose;

/**
 * A photo in a member's gallery. JSON: photoId, title, description, dateTaken, photoUrl, thumbUrl,
 * pose.
 */
public class GalleryPhoto implements Serializable {

	private static final long serialVersionUID = 1L;

	private long photoId;
	private String title;
	private String description;
	/**
	 * The getter and setter pass this Date object itself, not a copy, so a caller that changes it
	 * changes the photo's date.
	 */
	private Date dateTaken;
	private URL photoUrl;
	private URL thumbUrl;
	private Pose pose;

	public long getPhotoId() {
		return photoId;
	}

	/**
	 * The same as getPhotoId.
	 */
	public long getPhotoid() {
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

	public URL getPhotoUrl() {
		return photoUrl;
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
}
