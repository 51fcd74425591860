/*
 * Product subtype that adds directions for use, a supported goal and a main ingredient. The goal
 * and the ingredient are each available as a string and as a Goal or Ingredient object, and every
 * added getter declares DomainException.
 */
package com.ralberex.commerce.domain_V2.domain;

import com.ralberex.commerce.domain_V2.DomainException;

public interface SupplementProduct extends Product {

    public static final String DIRECTION_FOR_USE = "directionsForUse";

    public static final String SUPPORTED_GOAL = "supportedGoal";

    public static final String MAIN_INGREDIENT = "mainIngredient";

    public String getDirectionsForUse() throws DomainException;

    public String getSupportedGoal() throws DomainException;

    public Goal getSupportedGoalDetail() throws DomainException;

    public String getMainIngredient() throws DomainException;

    public Ingredient getMainIngredientDetail() throws DomainException;

}
