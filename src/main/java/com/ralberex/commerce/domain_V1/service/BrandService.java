package com.ralberex.commerce.domain_V1.service;

import com.ralberex.commerce.domain_V1.DomainException;
import com.ralberex.commerce.domain_V1.domain.Brand;

import java.util.List;

/**
 * BrandServiceImpl forwards to BrandDao without adding any logic.
 */
public interface BrandService {
	
	/**
	 * Gets all the brands.
	 * 
	 * @return List<Brand> all the brands
	 * @throws DomainException Any exception thrown by the underlying layers will be wrapped
	 * in an instance of this exception.
	 */
	public List<Brand> getAllBrands() throws DomainException;
	

}
