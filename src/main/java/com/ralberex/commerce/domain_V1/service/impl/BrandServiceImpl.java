/*
 * A Nucleus service that answers getAllBrands by delegating directly to its BrandDao, so
 * exceptions from the DAO pass through unchanged.
 */
package com.ralberex.commerce.domain_V1.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain_V1.DomainException;
import com.ralberex.commerce.domain_V1.dao.BrandDao;
import com.ralberex.commerce.domain_V1.domain.Brand;
import com.ralberex.commerce.domain_V1.service.BrandService;

import java.util.List;

public class BrandServiceImpl extends GenericService implements BrandService {
	
	/**
	 * This must be set through setBrandDao before getAllBrands is called, otherwise the call fails
	 * with a NullPointerException.
	 */
	private BrandDao brandDao;
	
	/* (non-Javadoc)
	 * @see com.ralberex.commerce.domain_V1.service.BrandService#getAllBrands()
	 */
	public List<Brand> getAllBrands() throws DomainException {
		return this.brandDao.getAllBrands();
	}

	public BrandDao getBrandDao() {
		return this.brandDao;
	}

	public void setBrandDao(BrandDao brandDao) {
		this.brandDao = brandDao;
	}
}
