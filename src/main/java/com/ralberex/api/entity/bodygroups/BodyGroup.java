/*
 * A serializable type with no fields, only its version id.
 */
package com.ralberex.api.entity.bodygroups;

import java.io.Serializable;

/**
 * One body group.
 */
public class BodyGroup implements Serializable {

	private static final long serialVersionUID = 1L;
}
