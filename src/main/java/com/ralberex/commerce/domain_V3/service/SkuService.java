package com.ralberex.commerce.domain_V3.service;

import com.ralberex.commerce.domain_V3.DomainException;
import com.ralberex.commerce.domain_V3.domain.Sku;

import java.util.List;

/**
 * SkuServiceImpl returns the list from its SkuDao as is, adding only debug logging.
 */
public interface SkuService {
	/**
	 * Gets all the skus from the data access layer and puts them into a list of
	 * type {@link Sku}.
	 * 
	 * @return
	 * @throws DomainException
	 */
	List<Sku> getAllSkus() throws DomainException;
}
