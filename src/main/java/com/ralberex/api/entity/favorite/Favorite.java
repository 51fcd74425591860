package com.ralberex.api.entity.favorite;

import java.io.Serializable;

/**
 * One favorite item of a member, such as a book or a hobby. No field is read yet.
 */
public class Favorite implements Serializable {

	private static final long serialVersionUID = 1L;
}
