/*
 * Returns one page of a list, clamping out-of-range page numbers to the nearest valid page.
 */
package com.ralberex.commerce.domain_V1.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain_V1.DomainException;
import com.ralberex.commerce.domain_V1.service.PaginationService;

import java.util.List;

public class PaginationServiceImpl extends GenericService implements PaginationService {

	@Override
	public <T> List<T> paginate(List<T> items, int itemsPerPage, int pageNumber) throws DomainException {
		// An empty list gives availablePages 0, so the page becomes 0 and then 1, and subList(0,
		// 0) returns an empty list.
		double size = items.size();
		// Pages are computed by integer division and round up. For example, 25 items at 10 per
		// page give 2 + 1 = 3 pages. An itemsPerPage of zero throws ArithmeticException here.
		double availablePages = (items.size() / itemsPerPage) + (items.size() % itemsPerPage == 0 ? 0 : 1);
		
		if (pageNumber > availablePages) {
			logInfo("An attempt was made to request a page number on a list that does not contain enough items. Size: " + size + ", itemsPerPage: " + itemsPerPage + ", pageNumber: " + pageNumber);
			if (((int) availablePages) < 0) {
				pageNumber = 0; 
			}
			else {
				pageNumber = ((int) availablePages);
			}
			logInfo("we take the last available page number: " + pageNumber);
		}
		
		if (pageNumber < 1) {
			pageNumber = 1;
		}
		
		int beginIndex = itemsPerPage * (pageNumber - 1);

		// Continuing the example, page 5 is clamped to 3, so beginIndex is 20 and the end is
		// min(30, 25), giving 5 items. The result is a subList view backed by the input.
		return items.subList(beginIndex, ((beginIndex + itemsPerPage) > items.size() ? items.size() : beginIndex + itemsPerPage));
	}
}
