package com.ralberex.commerce.domain.service;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.domain.SkuGroup;

import java.util.List;

/**
 * Returns all SKU groups. The implementation logs around a single SkuGroupDao call.
 */
public interface SkuGroupService {
    /**
     * Gets all skuGroups.
     *
     * @return List of skuGroups.
     * @throws com.ralberex.commerce.domain.DomainException
     */
    public List<SkuGroup> getAllSkuGroups() throws DomainException;

}
