package com.ralberex.commerce.domain.domain;

/**
 * RedeemableProduct Commerce Domain Product. In Gift cards tab Model
 * RedeemableProduct
 * 
 */

public interface RedeemableProduct extends Product {
	// still needs attributes.
}
