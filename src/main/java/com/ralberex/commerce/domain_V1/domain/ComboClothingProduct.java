/*
 * Marker subtype of Product for combo clothing items, adding no members.
 */
package com.ralberex.commerce.domain_V1.domain;

public interface ComboClothingProduct extends Product {
}
