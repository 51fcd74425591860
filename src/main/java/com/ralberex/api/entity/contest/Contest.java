package com.ralberex.api.entity.contest;

import java.io.Serializable;

/**
 * A contest. No field is read yet.
 */
public class Contest implements Serializable {

	private static final long serialVersionUID = 1L;
}
