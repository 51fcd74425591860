package com.ralberex.commerce.domain.domain;

/**
 * Provides data structure and values for commerce AtgCategory (from DYNAMO and COMMERCE REPOSITORY).
 * 
 *
 */
public interface AtgCategory extends BaseDomainModel {
	
	/**
	 * Keys read from the repository item; subtypes such as Brand add further keys.
	 */
	public static final String NAME = "name";
	public static final String DESCRIPTION = "description";
	public static final String ID = "id";
	
	
	/**
	 * @return the categoryName
	 */
	public String getName();

	/**
	 * @return the description
	 */
	public String getDescription();

	/**
	 * @return the categoryId
	 */
	public String getId();

}
