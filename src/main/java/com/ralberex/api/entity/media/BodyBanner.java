/*
 * A serializable banner type that carries no data, only a serial version.
 */
package com.ralberex.api.entity.media;

import java.io.Serializable;

/**
 * One body banner.
 */
public class BodyBanner implements Serializable {

	private static final long serialVersionUID = 1L;
}
