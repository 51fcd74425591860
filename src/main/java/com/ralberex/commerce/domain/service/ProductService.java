package com.ralberex.commerce.domain.service;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.domain.Product;

import java.util.List;

/**
 * Returns all products unfiltered. FilterService, SortService and PaginationService each take such
 * a list.
 */
public interface ProductService {
    /**
     * Gets a list of all products.
     *
     * @return List of products.
     * @throws DomainException
     */
    public List<Product> getAllProducts() throws DomainException;

}
