/*
 * A serializable brand type with no fields beyond its serial version.
 */
package com.ralberex.api.entity.product;

import java.io.Serializable;

/**
 * One product brand.
 */
public class Brand implements Serializable {

	private static final long serialVersionUID = 1L;
}
