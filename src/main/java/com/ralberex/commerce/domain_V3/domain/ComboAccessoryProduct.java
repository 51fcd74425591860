package com.ralberex.commerce.domain_V3.domain;

/**
 * Currently there are no property getters for getting property values for this interface.
 * If additional properties are added to this item descriptor, they must be
 * added here.
 * 
 */
public interface ComboAccessoryProduct extends Product {

}
