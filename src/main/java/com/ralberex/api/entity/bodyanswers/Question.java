/*
 * An empty serializable type that holds no data beyond its version id.
 */
package com.ralberex.api.entity.bodyanswers;

import java.io.Serializable;

/**
 * One question.
 */
public class Question implements Serializable {

	private static final long serialVersionUID = 1L;
}
