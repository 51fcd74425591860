/*
 * Service contract that returns every SKU and reports failures as DomainException.
 */
package com.ralberex.commerce.domain_V2.service;

import com.ralberex.commerce.domain_V2.DomainException;
import com.ralberex.commerce.domain_V2.domain.Sku;

import java.util.List;

public interface SkuService {

	List<Sku> getAllSkus() throws DomainException;

}
