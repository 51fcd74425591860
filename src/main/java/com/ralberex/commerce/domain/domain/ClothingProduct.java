package com.ralberex.commerce.domain.domain;

/**
 * Clothing product class.
 * 
 *
 */
public interface ClothingProduct extends Product {
	
	//still needs attributes.
}
