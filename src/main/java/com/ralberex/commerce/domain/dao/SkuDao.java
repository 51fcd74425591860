package com.ralberex.commerce.domain.dao;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.domain.Sku;

import java.util.List;

/**
 *
 * DAO interface to access {@link Sku}s.
 *  
 */
public interface SkuDao {
	/**
	 * Gets all available {@link Sku}s.
	 * 
	 * @return
	 * @throws DomainException
	 */
	List<Sku> getAllSkus() throws DomainException;
}
