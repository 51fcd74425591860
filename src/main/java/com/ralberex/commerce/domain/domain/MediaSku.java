package com.ralberex.commerce.domain.domain;

/**
 * Media sku class.
 * 
 */
public interface MediaSku extends Sku {
	
	// Currently treated as Sku, but provided for logical separation.
}
