package com.ralberex.api.entity.bodyanswers;

import java.io.Serializable;

/**
 * A member's answers to body questions. No field is read yet.
 */
public class Answers implements Serializable {

	private static final long serialVersionUID = 1L;
}
