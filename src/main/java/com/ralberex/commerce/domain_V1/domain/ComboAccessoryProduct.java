/*
 * Marker subtype of Product for combo accessory items, adding no members.
 */
package com.ralberex.commerce.domain_V1.domain;

public interface ComboAccessoryProduct extends Product {
}
