/*
 * Sku subtype that exposes a color and a size, each with its property key constant.
 */
package com.ralberex.commerce.domain_V1.domain;

public interface ClothingSku extends Sku {
	public static final String COLOR = "color";
	public static final String SIZE = "size";

	public String getColor();

	public String getSize();
}
