package com.ralberex.commerce.domain_V1.service;

import com.ralberex.commerce.domain_V1.DomainException;
import com.ralberex.commerce.domain_V1.domain.Sku;

import java.util.List;

/**
 * Same DomainException wrapping contract as BrandService.
 */
public interface SkuService {
	
	/**
	 * Gets all the skus.
	 * 
	 * @return List<Sku> all the skus
	 * @throws DomainException Any exception thrown by the underlying layers will be wrapped
	 * in an instance of this exception.
	 */
	public List<Sku> getAllSkus() throws DomainException;
	
}
