package com.ralberex.api.entity;

import java.io.Serializable;
import java.net.URL;

/**
 * A pose a photo can show, as /photos/getposes lists it. JSON: poseId, poseName, imageUrl.
 */
public class Pose implements Serializable {

	private static final long serialVersionUID = 1L;

	private int poseId;
	private String poseName;
	private URL imageUrl;

	public int getPoseId() {
		return poseId;
	}

	public void setPoseId(int poseId) {
		this.poseId = poseId;
	}

	public String getPoseName() {
		return poseName;
	}

	public void setPoseName(String poseName) {
		this.poseName = poseName;
	}

	public URL getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(URL imageUrl) {
		this.imageUrl = imageUrl;
	}
}
