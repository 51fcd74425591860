package com.ralberex.commerce.domain_V1.dao;

import atg.repository.Repository;
import atg.repository.RepositoryItem;

import com.ralberex.commerce.domain_V1.DomainException;

/**
 * Lookup contract over an ATG repository. Callers pass the repository and item descriptor name on
 * every call, so one implementation can serve any descriptor, and failures are declared as
 * DomainException.
 */
public interface BaseDao {
    /**
     *
     * @param repo repository from which the repository items are retrieved.
     * @param descriptorName of the repository item descriptor.
     * @return all the repository items of the item descriptor as an array of repository items.
     * @throws DomainException when the items cannot be retrieved.
     */
    RepositoryItem[] getAllItems(Repository repo, String descriptorName) throws DomainException;

    /**
     *
     * @param repo repository from which the repository items are retrieved.
     * @param descriptorName of the repository item descriptor.
     * @param rqlQuery as a string query which would be used to fetch the items.
     * @return all the repository items matching the RQL query as an array of repository items.
     * @throws DomainException when the items cannot be retrieved.
     */
    RepositoryItem[] getAllRqlItems(Repository repo, String descriptorName, String rqlQuery) throws DomainException;
}
