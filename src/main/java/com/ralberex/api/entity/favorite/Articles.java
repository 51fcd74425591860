package com.ralberex.api.entity.favorite;

import java.io.Serializable;

/**
 * A member's favorite articles. No field is read yet.
 */
public class Articles implements Serializable {

	private static final long serialVersionUID = 1L;
}
