package com.ralberex.api.entity.bodyanswers;

import java.io.Serializable;

/**
 * The body questions in one category. No field is read yet.
 */
public class Questions implements Serializable {

	private static final long serialVersionUID = 1L;
}
