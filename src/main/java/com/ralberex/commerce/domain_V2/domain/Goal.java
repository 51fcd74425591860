/*
 * AtgCategory subtype with no extra members, returned by the supplement products' goal detail
 * getters.
 */
package com.ralberex.commerce.domain_V2.domain;

public interface Goal extends AtgCategory {

}
