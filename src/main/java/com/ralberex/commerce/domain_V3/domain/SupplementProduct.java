package com.ralberex.commerce.domain_V3.domain;

import com.ralberex.commerce.domain_V3.DomainException;

public interface SupplementProduct extends Product {

	/**
	 * get the textual representation of the available supported goals (at time
	 * of implementation, supportedGoal is a single property)
	 * 
	 */

	public static final String SUPPORTED_GOAL = "supportedGoal";
	public static final String DIRECTION_FOR_USE = "directionsForUse";
	public static final String MAIN_INGREDIENT = "mainIngredient";

	
	public String getSupportedGoal() throws DomainException;
	public String getDirectionsForUse() throws DomainException;
	public String getMainIngredient() throws DomainException; 	
	public Goal getSupportedGoalDetail() throws DomainException;
	/**
	 * The Detail getters return the goal or ingredient as a typed object, while the plain getters
	 * return text.
	 */
	public Ingredient getMainIngredientDetail() throws DomainException;		
}
