/*
 * Nucleus service that fetches all SKUs from the SkuDao set through setSkuDao and logs a debug
 * message before and after the call.
 */
package com.ralberex.commerce.domain_V3.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain_V3.DomainException;
import com.ralberex.commerce.domain_V3.dao.SkuDao;
import com.ralberex.commerce.domain_V3.domain.Sku;
import com.ralberex.commerce.domain_V3.service.SkuService;

import java.util.List;

public class SkuServiceImpl extends GenericService implements SkuService {

	private SkuDao skuDao;

	@Override
	public List<Sku> getAllSkus() throws DomainException {
		logDebug("Getting all skus");
		List<Sku> skus = skuDao.getAllSkus();
		// This line is reached only when the DAO returns without throwing, so a missing second
		// message means the fetch failed.
		logDebug("Done getting all skus");
		return skus;
	}

	/**
	 * @return the skuDao
	 */
	public SkuDao getSkuDao() {
		return skuDao;
	}

	/**
	 * @param skuDao
	 *            the skuDao to set
	 */
	public void setSkuDao(SkuDao skuDao) {
		this.skuDao = skuDao;
	}
}
