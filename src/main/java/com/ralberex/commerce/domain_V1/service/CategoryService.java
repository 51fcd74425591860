/*
 * Lists categories of a given type; the implementation passes the type string to its DAO.
 */
package com.ralberex.commerce.domain_V1.service;

import com.ralberex.commerce.domain_V1.DomainException;
import com.ralberex.commerce.domain_V1.domain.AtgCategory;

import java.util.List;

public interface CategoryService {
	
	public List<AtgCategory> getAllCategories(String categoryType) throws DomainException;

}
