/*
 * Marker subtype of AtgCategory, returned as a supplement product's main ingredient detail.
 */
package com.ralberex.commerce.domain_V1.domain;

public interface Ingredient extends AtgCategory {
}
