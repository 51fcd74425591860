package com.ralberex.commerce.domain.domain;

import com.ralberex.commerce.domain.DomainException;

/**
 * ComboSupplementProduct Commerce Domain Product. In Supplement and Stacks tabs
 * Model ComboSupplementProduct
 * 
 */

public interface ComboSupplementProduct extends Product {

	/**
	 * Same keys as SupplementProduct, but this type extends Product directly, so it cannot be
	 * handled as a SupplementProduct.
	 */
	public static final String DIRECTION_FOR_USE = "directionsForUse";
	public static final String SUPPORTED_GOAL = "supportedGoal";

	// TODO; update Product as well.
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
	 * @return the directionsForUse
	 * @throws DomainException
	 */
	public String getDirectionsForUse() throws DomainException;
}
