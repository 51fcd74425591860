package com.ralberex.commerce.domain.service;

import com.ralberex.commerce.domain.DomainException;

import java.util.List;

/**
 * pageNumber is 1-based. The implementation clamps too-high numbers to the last page and treats
 * numbers below 1 as page 1.
 */
public interface PaginationService {
    /**
     * Get a list of items based on the given page number.
     *
     * @param items
     * @param itemsPerPage
     * @param pageNumber
     * @param <T>
     * @return the items on the requested page
     * @throws com.ralberex.commerce.domain.DomainException
     */
    public <T> List<T> paginate(List<T> items, int itemsPerPage, int pageNumber) throws DomainException;
}
