/*
 * Service contract that returns every product and reports failures as DomainException.
 */
package com.ralberex.commerce.domain_V2.service;

import com.ralberex.commerce.domain_V2.DomainException;
import com.ralberex.commerce.domain_V2.domain.Product;

import java.util.List;

public interface ProductService {

	List<Product> getAllProducts() throws DomainException;
	
}
