package com.ralberex.commerce.domain.dao;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.domain.Product;

import java.util.List;

/**
 *
 * DAO interface to access {@link Product}.
 * It serves as a base interface for
 * all DAO classes that deals with retrieving various type of {@link Product}s.
 */
public interface ProductDao {
	/**
	 * Gets all available {@link Product}s.
	 * 
	 * @return
	 * @throws DomainException
	 */
	public List<Product> getAllProducts() throws DomainException;
}
