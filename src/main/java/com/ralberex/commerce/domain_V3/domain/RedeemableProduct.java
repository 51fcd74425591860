package com.ralberex.commerce.domain_V3.domain;

/**
 * Marker type for redeemable products. Every property comes from Product.
 */
public interface RedeemableProduct extends Product {
	
	/**
	 * 
	 * Currently there are no property getters for getting property values for
	 * this interface. If additional properties are added to the redeemable
	 * product item descriptor, they must be added here.
	 * 
	 */

}
