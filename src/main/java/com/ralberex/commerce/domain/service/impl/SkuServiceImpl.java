/*
 * Nucleus component that fetches all SKUs from the injected SkuDao and returns that list
 * unchanged, with debug messages before and after.
 */
package com.ralberex.commerce.domain.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.dao.SkuDao;
import com.ralberex.commerce.domain.domain.Sku;
import com.ralberex.commerce.domain.service.SkuService;

import java.util.List;

public class SkuServiceImpl extends GenericService implements SkuService {
    // Dependencies
    private SkuDao skuDao;

    @Override
    public List<Sku> getAllSkus() throws DomainException {
        logDebug("Getting all skus");
        // setSkuDao must run first; DAO exceptions propagate past the second debug message, which
        // therefore appears only after a read succeeds.
        List<Sku> skus = this.skuDao.getAllSkus();
        logDebug("Done getting all skus");
        return skus;
    }

    //-------------------------------------
    // ## Begin getters/setters ##
    //-------------------------------------

    public SkuDao getSkuDao() {
        return skuDao;
    }

    public void setSkuDao(SkuDao skuDao) {
        this.skuDao = skuDao;
    }

    //-------------------------------------
    // ## End getters/setters ##
    //-------------------------------------
}
