/*
 * Product subtype that adds directions for use and a supported goal, which can be read as a string
 * or as a Goal; each getter declares DomainException.
 */
package com.ralberex.commerce.domain_V2.domain;

import com.ralberex.commerce.domain_V2.DomainException;

public interface ComboSupplementProduct extends Product {

    public static final String DIRECTION_FOR_USE = "directionsForUse";

    public static final String SUPPORTED_GOAL = "supportedGoal";

    public String getDirectionsForUse() throws DomainException;

    public String getSupportedGoal() throws DomainException;

    public Goal getSupportedGoalDetail() throws DomainException;

}
