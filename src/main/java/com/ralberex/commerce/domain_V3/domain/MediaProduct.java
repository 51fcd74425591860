package com.ralberex.commerce.domain_V3.domain;

/**
 * Marker type for media products. Every property comes from Product.
 */
public interface MediaProduct extends Product {
	
	/**
	 * 
	 * Currently there are no property getters for getting property values for
	 * this interface. If additional properties are added to the media
	 * product item descriptor, they must be added here.
	 * 
	 */

}
