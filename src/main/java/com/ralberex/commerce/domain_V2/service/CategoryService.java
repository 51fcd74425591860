/*
 * Service contract that returns the categories for a given root category type and reports failures
 * as DomainException.
 */
package com.ralberex.commerce.domain_V2.service;

import com.ralberex.commerce.domain_V2.DomainException;
import com.ralberex.commerce.domain_V2.domain.AtgCategory;

import java.util.List;

public interface CategoryService {
	List<AtgCategory> getAllCategories(String rootCategoryType) throws DomainException;

}
