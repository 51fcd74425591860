package com.ralberex.commerce.domain_V3.service;

import com.ralberex.commerce.domain_V3.DomainException;
import com.ralberex.commerce.domain_V3.domain.AtgCategory;

import java.util.List;

/**
 * CategoryServiceImpl passes repositoryName straight to its CategoryDao, with no default or check
 * applied.
 */
public interface CategoryService {
	/**
	 * Gets all the categories from the data access layer and puts them into a
	 * list of type {@link AtgCategory}.
	 * 
	 * @param repositoryName
	 * @return
	 * @throws DomainException
	 */
	List<AtgCategory> getAllCategories(String repositoryName)
			throws DomainException;
}
