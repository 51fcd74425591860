package com.ralberex.commerce.domain_V3.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain_V3.DomainException;
import com.ralberex.commerce.domain_V3.service.PaginationService;

import java.util.List;

public class PaginationServiceImpl extends GenericService implements PaginationService {

  /**
   * Gets the paginated list for the given page number. This implementation is very simple, simply splitting a list of
   * any number into pages of requested size, without any padding, so don't say I didn't warn you.
   * 
   * @param listToBePaginated
   *          The original list that needs to be split into pages.
   * @param itemsPerPage
   *          The number of items per page to include in the list returned.
   * @param pageNumber
   *          The page number to get the items for
   * @return a list of the items represented in the page desired of size itemsPerPage
   */
  @Override
  public <T> List<T> paginate(List<T> listToBePaginated, int itemsPerPage, int pageNumber) throws DomainException {

    double size = listToBePaginated.size();
    // Example: 10 items at 3 per page gives ceil(3.33) = 4 pages.
    double availablePages = Math.ceil((double) listToBePaginated.size() / itemsPerPage);
    if (pageNumber > availablePages) {
       // Not enough items to fill the given page requested, just return the last one.
      logInfo("An attempt was made to request a page number on a list that does not contain enough items. " +
        "Size: " + size + ", itemsPerPage: " + itemsPerPage + ", pageNumber: " + pageNumber );
      // A page past the end becomes the last page. For 10 items at 3 per page, page 7 becomes page
      // 4.
      pageNumber = (int)availablePages < 0 ? 0 : (int)availablePages;
      logInfo("we take the last available page number: " + pageNumber );
    }
    
    // Handles page 0, negative pages, and an empty list, where the clamp above yields 0.
    if (pageNumber < 1 ) {
      pageNumber = 1;
    }
    
    // Page 4 of 10 items at 3 per page begins at index 9 and ends at 10, so it holds one item.
    int beginIndex = itemsPerPage * (pageNumber - 1);
    // subList returns a view backed by the original list, not an independent copy.
    return listToBePaginated.subList(beginIndex, 
        beginIndex + itemsPerPage > listToBePaginated.size() 
          ? listToBePaginated.size() 
          : beginIndex + itemsPerPage);
  }

}
