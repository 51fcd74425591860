package com.ralberex.api.entity.favorite;

import java.io.Serializable;

/**
 * A body part a member named as a favorite. No field is read yet.
 */
public class BodyPart implements Serializable {

	private static final long serialVersionUID = 1L;
}
