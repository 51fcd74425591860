package com.ralberex.commerce.domain.domain;

/**
 * ComboAccessoryProduct Commerce Domain Product. Model
 * 
 */

public interface ComboAccessoryProduct extends Product {

	// still needs attributes.
}
