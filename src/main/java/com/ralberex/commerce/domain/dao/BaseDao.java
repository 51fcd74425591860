package com.ralberex.commerce.domain.dao;

import atg.repository.Repository;
import atg.repository.RepositoryItem;

import com.ralberex.commerce.domain.DomainException;

/**
 * Base interface for all <b>Data Access Object</b>(DAO's). The information
 * retrieved here can be represented by any object type. It is further processed
 * by the classes implementing
 * {@link com.ralberex.commerce.domain.domain.BaseDomainModel}.
 * 
 */
public interface BaseDao {

	/**
	 * Gets all items of specified type <b>itemType</b> avaialable in
	 * <b>repository</b>
	 * 
	 * @param repository
	 * @param itemType
	 * @return all items available in <b>repository</b>
	 * @throws DomainException
	 */
	public RepositoryItem[] getAllItems(Repository repository, String itemType)
			throws DomainException;

	/**
	 * Gets all items of specified <b>itemType</b> in specified
	 * <b>repository</b>, and that match specified <b>filter</b>.
	 * 
	 * @param repository
	 * @param itemType
	 * @param whereClause
	 * @return
	 * @throws DomainException
	 */
	public RepositoryItem[] getAllRqlItems(Repository repository,
			String itemType, String whereClause) throws DomainException;

	/**
	 * Gets all items of specified <b>itemType</b> in specified
	 * <b>repository</b>, and that match specified <b>filter</b>. In addition
	 * any specified parameters <b>args</b> will be used to find matching items.
	 * 
	 * @param repository
	 * @param itemType
	 * @param rqlQuery
	 * @param args
	 * 
	 * @return
	 * @throws DomainException
	 */
	public RepositoryItem[] getAllRqlItems(Repository repository,
			String itemType, String rqlQuery, Object args)
			throws DomainException;
}
