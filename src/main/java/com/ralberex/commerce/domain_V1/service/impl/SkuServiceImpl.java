/*
 * A Nucleus service that fetches every SKU from its SkuDao, writing debug log lines before and
 * after the DAO call.
 */
package com.ralberex.commerce.domain_V1.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain_V1.DomainException;
import com.ralberex.commerce.domain_V1.dao.SkuDao;
import com.ralberex.commerce.domain_V1.domain.Sku;
import com.ralberex.commerce.domain_V1.service.SkuService;

import java.util.List;

public class SkuServiceImpl extends GenericService implements SkuService {
	
	/**
	 * Must be set through setSkuDao before getAllSkus is called.
	 */
	private SkuDao skuDao;

	@Override
	public List<Sku> getAllSkus() throws DomainException {
		logDebug("Getting all skus");
		List<Sku> skus = this.skuDao.getAllSkus();
		logDebug("Done getting all skus");
		return skus;
	}

	public SkuDao getSkuDao() {
		return this.skuDao;
	}

	public void setSkuDao(SkuDao skuDao) {
		this.skuDao = skuDao;
	}

}
