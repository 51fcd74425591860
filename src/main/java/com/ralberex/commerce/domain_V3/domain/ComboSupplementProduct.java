/*
 * Combo supplement product contract exposing the supported goal both as text and as a Goal, plus
 * directions for use; every getter may throw DomainException.
 */
package com.ralberex.commerce.domain_V3.domain;

import com.ralberex.commerce.domain_V3.DomainException;

public interface ComboSupplementProduct extends Product {
	
	public static final String SUPPORTED_GOAL = "supportedGoal";
	public static final String DIRECTION_FOR_USE = "directionsForUse";
	
	public String getSupportedGoal() throws DomainException;
	public Goal getSupportedGoalDetail() throws DomainException;
	public String getDirectionsForUse() throws DomainException;
}
