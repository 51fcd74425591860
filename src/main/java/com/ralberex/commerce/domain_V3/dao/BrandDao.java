package com.ralberex.commerce.domain_V3.dao;

import com.ralberex.commerce.domain_V3.DomainException;
import com.ralberex.commerce.domain_V3.domain.Brand;

import java.util.List;

/**
 * Loads every brand in one call. Any failure is reported as the checked DomainException.
 */
public interface BrandDao {

	/**
	 * Gets all brands.
	 * @return List of brands
	 * @throws DomainException
	 */
	public List<Brand> getAllBrands() throws DomainException;

}
