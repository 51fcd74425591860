package com.ralberex.commerce.domain_V3.domain;

/**
 * Shared view of category-like items. Category, Goal and Ingredient add nothing beyond it.
 */
public interface AtgCategory extends BaseDomainModel {
	
	public static final String CATEGORY_NAME = "name";
	//TODO: Once again, this needs to have a constant defined
	// to keep this daos neutral.
	public static final String CATEGORY_DESCRIPTION = "description";
	public static final String CATEGORY_ID = "id";

	public String getName();
	public String getDescription();
	public String getId();
}
