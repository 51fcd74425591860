package com.ralberex.commerce.domain_V2.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain_V2.DomainException;
import com.ralberex.commerce.domain_V2.service.PaginationService;

import java.util.List;

public class PaginationServiceImpl extends GenericService implements
		PaginationService {

	@Override
	public <T> List<T> paginate(List<T> list, int itemsPerPage, int pageNumber) throws DomainException {

		final double size = (double) list.size();
		// The division is floating-point division, so ceil rounds a partial page up. For example,
		// 25 items at 10 per page gives 3. If itemsPerPage is zero, the quotient is not finite.
		final double availablePages = Math.ceil(size / itemsPerPage);

		if (pageNumber > availablePages) {
			logInfo("An attempt was made to request a page number on a list that does not contain enough items."
			        + " Size: " + size
			        + ", itemsPerPage: " + itemsPerPage
			        + ", pageNumber: " + pageNumber);

			// The value is zero when the list is empty.
			if((int)availablePages < 0) {
				// no full page available, fall back to the first page
				pageNumber = 0;
			} else {
				pageNumber = (int)availablePages;
			}
			logInfo("we take the last available page number: " + pageNumber);
		}

		// Page p starts at itemsPerPage * (p - 1). For example, page 3 at 10 per page starts at
		// index 20. Pages below 1 start at 0.
		int beginIndex = itemsPerPage * ((pageNumber < 1 ? 1 : pageNumber) - 1);
		// The end index is capped at the list size, so the last page may be short. subList returns
		// a view backed by the input list.
		return list.subList(beginIndex, (beginIndex+itemsPerPage > list
				.size()) ? list.size() : beginIndex+itemsPerPage);
	}

}
