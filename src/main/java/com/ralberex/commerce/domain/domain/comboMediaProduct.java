package com.ralberex.commerce.domain.domain;

/**
 * ComboMedia Commerce Domain Product. Model
 * 
 */

public interface comboMediaProduct extends Product {

	// still needs attributes.
}
