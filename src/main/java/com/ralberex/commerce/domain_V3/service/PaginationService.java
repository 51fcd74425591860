package com.ralberex.commerce.domain_V3.service;

import com.ralberex.commerce.domain_V3.DomainException;

import java.util.List;

/**
 * This interface defines the contract for page creating behavior that will be used throughout this system for paging 
 * lists of products and other objects.
 * 
 *
 */
public interface PaginationService {

	/**
	 * Gets the paginated list for the given page number 
	 * @param listToBePaginated The original list that needs to be split into pages.
	 * @param itemsPerPage	The number of items per page to include in the list returned.
	 * @param pageNumber The page number to get the items for
	 * @return a list of the items represented in the page desired of size itemsPerPage
	 */
	public <T> List<T> paginate(List<T> listToBePaginated, int itemsPerPage, int pageNumber) 
    throws DomainException;
}
