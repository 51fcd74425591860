/*
 * Nucleus component that fetches all SKU groups from the injected SkuGroupDao and returns that
 * list unchanged, writing debug messages before and after the call.
 */
package com.ralberex.commerce.domain.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.dao.SkuGroupDao;
import com.ralberex.commerce.domain.domain.SkuGroup;
import com.ralberex.commerce.domain.service.SkuGroupService;

import java.util.List;

public class SkuGroupServiceImpl extends GenericService implements SkuGroupService {
    // Dependencies
    private SkuGroupDao skuGroupDao;

    @Override
    public List<SkuGroup> getAllSkuGroups() throws DomainException {
        logDebug("Getting all skuGroups");
        // A DomainException from the DAO propagates, so the closing debug message below is not
        // written; with skuGroupDao null, this line throws NullPointerException.
        List<SkuGroup> skuGroups = this.skuGroupDao.getAllSkuGroups();
        logDebug("Done getting all skuGroups");
        return skuGroups;
    }

    //-------------------------------------
    // ## Begin getters/setters ##
    //-------------------------------------

    public SkuGroupDao getSkuGroupDao() {
        return skuGroupDao;
    }

    public void setSkuGroupDao(SkuGroupDao skuGroupDao) {
        this.skuGroupDao = skuGroupDao;
    }

    //-------------------------------------
    // ## End getters/setters ##
    //-------------------------------------
}
