/*
 * Marker subtype of Product for redeemable items, adding no members.
 */
package com.ralberex.commerce.domain_V1.domain;

public interface RedeemableProduct extends Product {
}
