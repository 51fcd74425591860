/*
 * Marker subtype of Sku for media items, adding no members.
 */
package com.ralberex.commerce.domain_V1.domain;

public interface MediaSku extends Sku {
}
