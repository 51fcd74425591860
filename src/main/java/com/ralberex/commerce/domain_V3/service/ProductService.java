package com.ralberex.commerce.domain_V3.service;

import com.ralberex.commerce.domain_V3.DomainException;
import com.ralberex.commerce.domain_V3.domain.Product;

import java.util.List;

/**
 * Returns all products in one call. This contract takes no paging or filter arguments.
 */
public interface ProductService {
	/**
	 * Gets all the products from the data access layer and puts them into a
	 * list of type {@link Product}.
	 * 
	 * @return
	 * @throws DomainException
	 */
	List<Product> getAllProducts() throws DomainException;
}
