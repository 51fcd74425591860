package com.ralberex.commerce.domain_V1.dao;

import com.ralberex.commerce.domain_V1.DomainException;
import com.ralberex.commerce.domain_V1.domain.AtgCategory;

import java.util.List;

/**
 * Returns the categories directly beneath one parent, identified by the parent's repository id;
 * failures surface as DomainException.
 */
public interface CategoryDao {
	/**
	 * @param parentRpId parent category id whose subcategories are returned.
	 * @return the categories for supplied parentRpId in format
	 *         specified by the domain model
	 * @throws DomainException the domain exception
	 */
	List<AtgCategory> getAllCategories(String parentRpId) throws DomainException;
}
