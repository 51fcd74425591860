/*
 * Supplement product with a supported goal and a main ingredient, each given as a key string and
 * as a category object, plus directions for use; every accessor here declares DomainException.
 */
package com.ralberex.commerce.domain_V1.domain;

import com.ralberex.commerce.domain_V1.DomainException;

public interface SupplementProduct extends Product {
	public static final String SUPPORTED_GOAL = "supportedGoal";
	public static final String DIRECTION_FOR_USE = "directionsForUse";
	public static final String MAIN_INGREDIENT = "mainIngredient";

	public String getSupportedGoal() throws DomainException;

	/**
	 * Detail variants return the category objects rather than their key strings.
	 */
	public Goal getSupportedGoalDetail() throws DomainException;
	
	public String getDirectionsForUse() throws DomainException;

	public String getMainIngredient() throws DomainException;

	public Ingredient getMainIngredientDetail() throws DomainException;
}
