/*
 * Nucleus service that loads every SKU from an injected SkuDao and writes a debug line before and
 * after the call. The DAO must be set with setSkuDao first. A DAO exception propagates and skips
 * the second log line.
 */
package com.ralberex.commerce.domain_V2.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain_V2.DomainException;
import com.ralberex.commerce.domain_V2.dao.SkuDao;
import com.ralberex.commerce.domain_V2.domain.Sku;
import com.ralberex.commerce.domain_V2.service.SkuService;

import java.util.List;

public class SkuServiceImpl extends GenericService implements SkuService {

	private SkuDao skuDao;

	@Override
	public List<Sku> getAllSkus() throws DomainException {
		logDebug("Getting all skus");
		List<Sku> skus = skuDao.getAllSkus();
		logDebug("Done getting all skus");
		return skus;
	}

	public SkuDao getSkuDao() {
		return skuDao;
	}
	public void setSkuDao(SkuDao skuDao) {
		this.skuDao = skuDao;
	}
}
