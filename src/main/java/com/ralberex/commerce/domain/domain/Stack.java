/*
 * A SKU that groups products, exposed as a string list or as StackProducts objects.
 */
package com.ralberex.commerce.domain.domain;

import java.util.List;

/**
 * Stack class.
 * 
 *
 */

public interface Stack extends Sku {

	public static final String STACK_PRODUCTS = "stackProducts";

	public List<String> getStackProducts();

	public List<StackProducts> getStackProductDetail();

}
