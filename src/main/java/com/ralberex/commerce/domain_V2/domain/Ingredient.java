/*
 * AtgCategory subtype with no extra members, returned by
 * SupplementProduct.getMainIngredientDetail.
 */
package com.ralberex.commerce.domain_V2.domain;

public interface Ingredient extends AtgCategory {

}
