package com.ralberex.commerce.domain.service;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.domain.Sku;

import java.util.List;

/**
 * Returns all SKUs unfiltered, as loaded by SkuDao in the implementation.
 */
public interface SkuService {
    /**
     * Gets a list of all skus.
     *
     * @return List of skus.
     * @throws DomainException
     */
    public List<Sku> getAllSkus() throws DomainException;

}
