package com.ralberex.commerce.domain_V3.dao;

import com.ralberex.commerce.domain_V3.DomainException;
import com.ralberex.commerce.domain_V3.domain.AtgCategory;

import java.util.List;

/**
 * Returns the categories for the given root category. Failures arrive as DomainException.
 */
public interface CategoryDao {

	/**
	 * Gets all Categories with rootCategory
	 * @param rootCategory
	 * @throws DomainException
	 */
	List<AtgCategory> getAllCategories(String rootCategory) throws DomainException;

}
