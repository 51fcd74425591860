package com.ralberex.liking.api.entities;

import java.io.Serializable;

/**
 * The like counts of an entity.
 */
public class LikeStatsDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
