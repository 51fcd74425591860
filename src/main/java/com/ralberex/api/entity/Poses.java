package com.ralberex.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The list of poses /photos/getposes answers. JSON: poses.
 */
public class Poses implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Pose> poses;

	public List<Pose> getPoses() {
		return poses;
	}
}
