package com.ralberex.commerce.domain.dao;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.domain.Brand;

import java.util.List;

/**
 *
 * DAO interface to access {@link Brand}.
 *  
 */
public interface BrandDao {
	/**
	 * Gets all available {@link Brand}s.
	 * 
	 * @return
	 * @throws DomainException
	 */
	List<Brand> getAllBrands() throws DomainException;
}
