/*
 * Nucleus component that answers getAllBrands by returning whatever the injected BrandDao returns,
 * with no filtering or copying here.
 */
package com.ralberex.commerce.domain.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.dao.BrandDao;
import com.ralberex.commerce.domain.domain.Brand;
import com.ralberex.commerce.domain.service.BrandService;

import java.util.List;

public class BrandServiceImpl extends GenericService implements BrandService {
    // Dependencies
    private BrandDao brandDao;


    @Override
    public List<Brand> getAllBrands() throws DomainException {
        // setBrandDao must run before this; with brandDao still null, the call throws
        // NullPointerException.
        return brandDao.getAllBrands();
    }

    // ## Begin getters/setters ##

    public BrandDao getBrandDao() {
        return brandDao;
    }

    public void setBrandDao(BrandDao brandDao) {
        this.brandDao = brandDao;
    }

    // ## End getter/setters ##
}
