/*
 * A serializable like type that carries no data fields.
 */
package com.ralberex.liking.api.entities;

import java.io.Serializable;

/**
 * One like.
 */
public class LikeDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
