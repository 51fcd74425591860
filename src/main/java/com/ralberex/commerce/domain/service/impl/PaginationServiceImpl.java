package com.ralberex.commerce.domain.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.service.PaginationService;

import java.util.List;

/**
 * Basic Pagination service.
 */
public class PaginationServiceImpl extends GenericService implements PaginationService {
    @Override
    public <T> List<T> paginate(List<T> items, int itemsPerPage, int pageNumber) throws DomainException{
        // number of available pages (page numbers are 1-based)
        double availablePages =         Math.ceil((double) items.size() / itemsPerPage);
        double size = items.size();
        // Example: 25 items at 10 per page gives 3 pages, so page 5 becomes 3 and yields items 20
        // to 24. An empty list gives 0 pages, so any positive page becomes 0.
        if(pageNumber > availablePages){
            logInfo("An attempt was made to request a page number on a list that does not contain enough items. Size: "
            + size + ", itemsPerPage: " + itemsPerPage + ", pageNumber: " + pageNumber);
            // we adjust the page number to the last available page... otherwise, an exception
            if((int)availablePages < 0){
                pageNumber = 0;
            }
            else{
                pageNumber = (int)availablePages;
            }

            logInfo("we take the last available page number: " + pageNumber);
        }

        // Page numbers below 1 are read as page 1, so an empty list yields subList(0, 0), an empty
        // list.
        int beginIndex = (itemsPerPage * ( (pageNumber < 1 ? 1 : pageNumber) - 1));

        // subList returns a view backed by items, not a copy.
        return
                // take a sub-list
        items.subList(
                // starting at the start position of the requested page minus 1
                beginIndex,
                // ending at the next page minus one
                ( (beginIndex + itemsPerPage) > items.size() ? items.size() : beginIndex + itemsPerPage) // the last page has fewer items than returned from service (fallback)
        );

    }
}
