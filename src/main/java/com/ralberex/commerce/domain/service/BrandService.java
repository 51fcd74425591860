package com.ralberex.commerce.domain.service;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.domain.Brand;

import java.util.List;

/**
 * Returns every brand unfiltered. The shown implementation delegates straight to BrandDao.
 */
public interface BrandService {
    /**
     * Gets a list of all brands.
     *
     * @return List of brands.
     * @throws com.ralberex.commerce.domain.DomainException
     */
    public List<Brand> getAllBrands() throws DomainException;
}
