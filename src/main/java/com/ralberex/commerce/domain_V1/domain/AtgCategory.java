/*
 * Category-style model exposing an id, a name and a description, with matching key constants for
 * generic property lookups.
 */
package com.ralberex.commerce.domain_V1.domain;

public interface AtgCategory extends BaseDomainModel {
	public static final String CATEGORY_ID = "id";
	public static final String CATEGORY_NAME = "name";
	public static final String CATEGORY_DESCRIPTION = "description";

	public String getId();

	public String getName();

	public String getDescription();
}
