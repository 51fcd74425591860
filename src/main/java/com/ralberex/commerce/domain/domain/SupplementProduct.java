package com.ralberex.commerce.domain.domain;

import com.ralberex.commerce.domain.DomainException;

/**
 * SupplementProduct Commerce Domain Product.
 * 
 *
 */

public interface SupplementProduct extends Product {

	/**
	 * Getters come in pairs: the plain one returns the stored id string, the matching Detail
	 * method returns the resolved Goal or Ingredient. All may throw DomainException.
	 */
	public static final String DIRECTION_FOR_USE = "directionsForUse";
	public static final String SUPPORTED_GOAL = "supportedGoal";
	public static final String MAIN_INGREDIENT = "mainIngredient";

	/**
	 * @return the directionsForUse
	 * @throws DomainException
	 */
	public String getDirectionsForUse() throws DomainException;

	/**
	 * @return the supported Goal id
	 * @throws DomainException
	 */
	public String getSupportedGoal() throws DomainException;

	/**
	 * @return the supported goal for item as a Goal object
	 * @throws DomainException
	 */
	public Goal getSupportedGoalDetail() throws DomainException;

	/**
	 * @return the main ingredient id
	 * @throws DomainException
	 */
	public String getMainIngredient() throws DomainException;

	/**
	 * @return the main ingredient from the Ingredient list
	 * @throws DomainException
	 */
	public Ingredient getMainIngredientDetail() throws DomainException;
}
