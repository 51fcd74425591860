package com.ralberex.commerce.domain_V3.service;

import com.ralberex.commerce.domain_V3.DomainException;
import com.ralberex.commerce.domain_V3.domain.Brand;

import java.util.List;

/**
 * BrandServiceImpl returns the list from its BrandDao unchanged, with no caching or sorting.
 */
public interface BrandService {
	/**
	 * Gets all the brands from the data access layer and puts them into a list
	 * of {@link Brand} instances.
	 * 
	 * @return
	 * @throws DomainException
	 */
	List<Brand> getAllBrands() throws DomainException;
}
