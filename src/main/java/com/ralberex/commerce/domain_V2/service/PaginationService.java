package com.ralberex.commerce.domain_V2.service;

import com.ralberex.commerce.domain_V2.DomainException;

import java.util.List;

/**
 * Page numbers start at 1. The implementation treats values below 1 as the first page and clamps
 * requests beyond the last page.
 */
public interface PaginationService {
	/**
	 * Pass in the list to be paginated along with the number of list items per page, and the page number to be retrieved.
	 * The service will apply appropriate logic to paginate and return the page that matches the page number requested.
	 * @param list
	 * @param itemsPerPage
	 * @param pageNumber
	 * @throws DomainException 
	 */
	public <T> List<T> paginate(List<T> list, int itemsPerPage, int pageNumber) throws DomainException;
}
