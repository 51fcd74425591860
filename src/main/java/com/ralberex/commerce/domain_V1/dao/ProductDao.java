package com.ralberex.commerce.domain_V1.dao;

import com.ralberex.commerce.domain_V1.DomainException;
import com.ralberex.commerce.domain_V1.domain.Product;

import java.util.List;

/**
 * Loads every product in one call, with no filtering; retrieval failures are reported through
 * DomainException.
 */
public interface ProductDao {
    /**
     * @return all the {@code Product} objects from the repository.
     * @throws com.ralberex.commerce.domain_V1.DomainException when the products cannot be retrieved.
     */
    List<Product> getAllProducts() throws DomainException;
}
