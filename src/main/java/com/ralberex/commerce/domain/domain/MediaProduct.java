package com.ralberex.commerce.domain.domain;

/**
 * Media product class.
 * 
 *
 */
public interface MediaProduct extends Product {
	
	//no extra attributes added yet for this.
}
