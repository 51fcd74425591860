package com.ralberex.liking.api.entities;

import java.io.Serializable;

/**
 * The answer code of a like operation.
 */
public class LikeCode implements Serializable {

	private static final long serialVersionUID = 1L;
}
