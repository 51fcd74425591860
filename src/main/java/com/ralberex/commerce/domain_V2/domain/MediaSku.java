/*
 * Sku subtype that adds no members; it only narrows the Sku type.
 */
package com.ralberex.commerce.domain_V2.domain;

public interface MediaSku extends Sku {

}
