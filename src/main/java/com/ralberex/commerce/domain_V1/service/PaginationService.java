package com.ralberex.commerce.domain_V1.service;

import com.ralberex.commerce.domain_V1.DomainException;

import java.util.List;

/**
 * Out-of-range page numbers are clamped rather than rejected. The returned page may be a subList
 * view of the input.
 */
public interface PaginationService {

	/**
	 * Paginate a list of objects.
	 * 
	 * @param objects the list of objects to paginate
	 * @param itemsPerPage the number of items to be displayed on a page
	 * @param pageNumber the page number to paginate to
	 * @return List<T> a page's worth of elements.
	 * @throws DomainException any exception thrown by the underlying layers will be wrapped
	 * in an instance of this exception.
	 */
	public <T> List<T> paginate(List<T> objects, int itemsPerPage, int pageNumber) throws DomainException;
	
}
