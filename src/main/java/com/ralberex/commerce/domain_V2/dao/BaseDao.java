package com.ralberex.commerce.domain_V2.dao;

import atg.repository.Repository;
import atg.repository.RepositoryItem;

import com.ralberex.commerce.domain_V2.DomainException;

/**
 * Base DAO Interface for providing base methods for getting repository items
 * via rql query and all items.
 *
 */
public interface BaseDao {

    /**
     * Returns every item of the named item descriptor in the given repository.
     */
    public RepositoryItem[] getAllItems(final Repository repository, 
        final String itemDescriptorName) throws DomainException;

    /**
     * Returns only those items of the named descriptor that match the RQL query.
     */
    public RepositoryItem[] getAllRqlItems(final Repository repository, 
        final String itemDescriptorName, final String rqlQuery) throws DomainException;

}
