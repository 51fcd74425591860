/*
 * A serializable location type that holds no data fields.
 */
package com.ralberex.api.entity.location;

import java.io.Serializable;

/**
 * A location.
 */
public class GenericLocation implements Serializable {

	private static final long serialVersionUID = 1L;
}
