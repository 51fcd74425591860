/*
 * Nucleus service that answers brand requests by handing them straight to an injected BrandDao.
 * The DAO must be set through setBrandDao before getAllBrands is called, and any DomainException
 * from it passes through unchanged.
 */
package com.ralberex.commerce.domain_V2.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain_V2.DomainException;
import com.ralberex.commerce.domain_V2.dao.BrandDao;
import com.ralberex.commerce.domain_V2.domain.Brand;
import com.ralberex.commerce.domain_V2.service.BrandService;

import java.util.List;

public class BrandServiceImpl extends GenericService implements BrandService {

	private BrandDao brandDao;

	public List<Brand> getAllBrands() throws DomainException {
		return brandDao.getAllBrands();
	}

	public BrandDao getBrandDao() {
		return brandDao;
	}

	public void setBrandDao(BrandDao brandDao) {
		this.brandDao = brandDao;
	}


}
