package com.ralberex.commerce.domain.domain;

/**
 * Ingredient class.
 * 
 *
 */
public interface Ingredient extends AtgCategory {

	//TODO: still needs an Ingredient category hierarchy. Ingredient does NOT belong to AtgCategory. To be refactored as needed
}
