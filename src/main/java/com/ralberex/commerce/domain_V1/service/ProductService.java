package com.ralberex.commerce.domain_V1.service;

import com.ralberex.commerce.domain_V1.DomainException;
import com.ralberex.commerce.domain_V1.domain.Product;

import java.util.List;

/**
 * Same DomainException wrapping contract as BrandService and SkuService.
 */
public interface ProductService {
	
	/**
	 * Gets all the products.
	 * 
	 * @return List<Product> all the products
	 * @throws DomainException Any exception thrown by the underlying layers will be wrapped
	 * in an instance of this exception.
	 */
	public List<Product> getAllProducts() throws DomainException;

}
