package com.ralberex.commerce.domain.dao;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.domain.SkuGroup;

import java.util.List;

/**
 *
 * DAO interface to access {@link SkuGroup}.
 * It serves as a base interface for
 * all DAO classes that deals with retrieving various type of {@link SkuGroup}s.
 */
public interface SkuGroupDao {
	/**
	 * Gets all available {@link SkuGroup}s.
	 * 
	 * @return
	 * @throws DomainException
	 */
	List<SkuGroup> getAllSkuGroups() throws DomainException;
}
