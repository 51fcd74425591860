package com.ralberex.commerce.domain_V3.domain;

/**
 * This class currently has no item properties that require a getter. In the
 * future, if additional properties are added to accesory product item
 * descriptor, they must be added here.
 * 
 */
public interface AccessoryProduct extends Product {

}
