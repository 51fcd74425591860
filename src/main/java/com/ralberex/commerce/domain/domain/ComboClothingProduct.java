package com.ralberex.commerce.domain.domain;

/**
 * ComboClothing Commerce Domain Product. Model
 * 
 */

public interface ComboClothingProduct extends Product {

	// still needs attributes.
}
