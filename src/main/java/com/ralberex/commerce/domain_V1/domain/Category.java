package com.ralberex.commerce.domain_V1.domain;

/**
 * This is a Marker interface used for polymorphic behavior of category.
 */
public interface Category extends AtgCategory {
}
