package com.ralberex.commerce.domain_V3.domain;

/**
 * Adds nothing to AtgCategory. It only gives ingredients a distinct type.
 */
public interface Ingredient extends AtgCategory {

}
//TODO: Super-Category / BaseCataegory to coalesce this and 
//      Category redundant methods.
