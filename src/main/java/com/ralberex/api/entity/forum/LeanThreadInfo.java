package com.ralberex.api.entity.forum;

import java.io.Serializable;

/**
 * The short information of a forum thread.
 */
public class LeanThreadInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
