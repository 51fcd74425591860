/*
 * Marker subtype of Product for accessory items, adding no members.
 */
package com.ralberex.commerce.domain_V1.domain;

public interface AccessoryProduct extends Product {
}
