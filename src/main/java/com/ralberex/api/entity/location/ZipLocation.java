package com.ralberex.api.entity.location;

import java.io.Serializable;

/**
 * A location found by its zip code.
 */
public class ZipLocation implements Serializable {

	private static final long serialVersionUID = 1L;
}
