/*
 * AtgCategory subtype that adds no members and keeps its id, name and description.
 */
package com.ralberex.commerce.domain_V2.domain;

public interface Category extends AtgCategory {

}
