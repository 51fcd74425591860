/*
 * Contract for loading every product as a Product list, with failures raised as DomainException.
 */
package com.ralberex.commerce.domain_V3.dao;

import com.ralberex.commerce.domain_V3.DomainException;
import com.ralberex.commerce.domain_V3.domain.Product;

import java.util.List;

public interface ProductDao {

	public List<Product> getAllProducts() throws DomainException;

}
