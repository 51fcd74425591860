/*
 * Marker subtype of Product for media items, adding no members.
 */
package com.ralberex.commerce.domain_V1.domain;

public interface MediaProduct extends Product
{
}
