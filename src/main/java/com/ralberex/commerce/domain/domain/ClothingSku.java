/*
 * Clothing SKU contract; COLOR and SIZE name the properties behind getColor and getSize.
 */
package com.ralberex.commerce.domain.domain;

/**
 * Clothing sku class.
 * 
 *
 */
public interface ClothingSku extends Sku {
	
	public static final String COLOR = "color";
	public static final String SIZE = "size";
	public String getColor();
	public String getSize();
}
