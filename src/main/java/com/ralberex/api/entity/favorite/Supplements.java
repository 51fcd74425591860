package com.ralberex.api.entity.favorite;

import java.io.Serializable;

/**
 * A member's favorite supplements. No field is read yet.
 */
public class Supplements implements Serializable {

	private static final long serialVersionUID = 1L;
}
