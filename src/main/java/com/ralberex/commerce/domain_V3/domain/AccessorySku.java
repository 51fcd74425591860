/*
 * Accessory SKU contract adding a color and a size, each keyed by the constant beside it.
 */
package com.ralberex.commerce.domain_V3.domain;

public interface AccessorySku extends Sku {

	public static final String COLOR = "color";
	public static final String SIZE = "size";
	
	public String getColor();
	public String getSize();
}
