package com.ralberex.api.entity.bodyanswers;

import java.io.Serializable;

/**
 * The categories of body questions. No field is read yet.
 */
public class Categories implements Serializable {

	private static final long serialVersionUID = 1L;
}
