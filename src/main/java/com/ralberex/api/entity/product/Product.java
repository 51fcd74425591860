package com.ralberex.api.entity.product;

import java.io.Serializable;

/**
 * A product, such as a supplement. No field is read yet.
 */
public class Product implements Serializable {

	private static final long serialVersionUID = 1L;
}
