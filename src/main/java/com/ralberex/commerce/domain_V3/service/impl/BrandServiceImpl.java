/*
 * Nucleus service that hands brand lookup to the BrandDao set through setBrandDao. getAllBrands
 * returns that DAO's list unchanged and lets its DomainException pass through.
 */
package com.ralberex.commerce.domain_V3.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain_V3.DomainException;
import com.ralberex.commerce.domain_V3.dao.BrandDao;
import com.ralberex.commerce.domain_V3.domain.Brand;
import com.ralberex.commerce.domain_V3.service.BrandService;

import java.util.List;

public class BrandServiceImpl extends GenericService implements BrandService {

	private BrandDao brandDao;

	@Override
	public List<Brand> getAllBrands() throws DomainException {
		// Throws NullPointerException if setBrandDao was never called.
		return brandDao.getAllBrands();
	}
	
	/**
	 * @return the brandDao
	 */
	public BrandDao getBrandDao() {
	 return brandDao;
	}
	/**
	 * @param brandDao the brandDao to set
	 */
	
	public void setBrandDao(BrandDao brandDao) {
		this.brandDao = brandDao;
	}
}
