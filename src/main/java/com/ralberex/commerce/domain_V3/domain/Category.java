/*
 * Category adds nothing to AtgCategory and reuses its name, description and id.
 */
package com.ralberex.commerce.domain_V3.domain;

public interface Category extends AtgCategory {

}
