package com.ralberex.commerce.domain_V1.dao;

import com.ralberex.commerce.domain_V1.DomainException;
import com.ralberex.commerce.domain_V1.domain.Brand;

import java.util.List;

/**
 * Source of every Brand in one call; retrieval failures are reported through DomainException.
 */
public interface BrandDao {
    /**
     * @return the list of all the brands.
     * @throws DomainException when the brands cannot be retrieved.
     */
    List<Brand> getAllBrands() throws DomainException;
}
