package com.ralberex.commerce.domain.domain;

/**
 * Category class.
 * 
 *
 */
public interface Category extends AtgCategory {
	
	// TODO Need to add category hierarchy if needed
}
