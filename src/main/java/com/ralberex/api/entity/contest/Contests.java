package com.ralberex.api.entity.contest;

import java.io.Serializable;

/**
 * The contests a member entered. No field is read yet.
 */
public class Contests implements Serializable {

	private static final long serialVersionUID = 1L;
}
