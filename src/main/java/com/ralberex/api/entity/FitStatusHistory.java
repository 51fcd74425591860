package com.ralberex.api.entity;

import java.io.Serializable;

/**
 * A member's past fit status updates. No field is read yet.
 */
public class FitStatusHistory implements Serializable {

	private static final long serialVersionUID = 1L;
}
