/*
 * Product subtype that adds no members; it only narrows the Product type.
 */
package com.ralberex.commerce.domain_V2.domain;

public interface ClothingProduct extends Product {

}
