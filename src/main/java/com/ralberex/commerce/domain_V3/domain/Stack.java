package com.ralberex.commerce.domain_V3.domain;

/**
 * Adds nothing to Sku. It only gives stacks a type of their own.
 */
public interface Stack extends Sku {

	
	// NO-OP
	
	// TODO Product ID is derived from WLS... need to flush out.   

}
