/*
 * Marker subtype of AtgCategory, returned as the supported goal detail of supplement products.
 */
package com.ralberex.commerce.domain_V1.domain;

public interface Goal extends AtgCategory {
}
