package com.ralberex.commerce.domain.domain;

/**
 * Accessory product class.
 * 
 *
 */
public interface AccessoryProduct extends Product {

}
