/*
 * Combo product carrying a supported goal, both as a key string and as a Goal category, plus
 * directions for use; every accessor here declares DomainException, unlike most plain Product
 * getters.
 */
package com.ralberex.commerce.domain_V1.domain;

import com.ralberex.commerce.domain_V1.DomainException;

public interface ComboSupplementProduct extends Product {
	public static final String SUPPORTED_GOAL = "supportedGoal";
	public static final String DIRECTION_FOR_USE = "directionsForUse";

	public String getSupportedGoal() throws DomainException;

	public Goal getSupportedGoalDetail() throws DomainException;
	
	public String getDirectionsForUse() throws DomainException;
}
