package com.ralberex.commerce.domain.dao;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.domain.AtgCategory;

import java.util.List;

/**
 *
 * DAO interface to access {@link AtgCategory}. It serves as a base interface for
 * all DAO classes that deals with retrieving various type of {@link com.ralberex.commerce.domain.domain.AtgCategory}s.
 */
public interface CategoryDao {
	/**
	 * Gets all available {@link AtgCategory}s.
	 * 
	 * @return
	 * @throws DomainException
	 */
	public List<AtgCategory> getAllCategories(String categoryRepositoryName) throws DomainException;
}
