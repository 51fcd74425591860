package com.ralberex.commerce.domain_V3.dao;

import atg.repository.Repository;
import atg.repository.RepositoryItem;

import com.ralberex.commerce.domain_V3.DomainException;

/**
 * Reads raw items from an ATG repository. The repository is passed on every call, so one
 * implementation can read from several repositories.
 */
public interface BaseDao {

	/**
	 * Gets all items from Repository with the specified name 
	 * 
	 * @param repository
	 * @param itemDescriptorName
	 * @return
	 */
	RepositoryItem[] getAllItems(Repository repository, String itemDescriptorName) throws DomainException;

	/**
	 * Gets all items from Repository with the specified name and specfied rql query
	 * 
	 * @param repository
	 * @param itemDescriptorName
	 * @param rqlQuery
	 * @return
	 */
	RepositoryItem[] getAllRqlItems(Repository repository, String itemDescriptorName, String rqlQuery) throws DomainException;
}
