package com.ralberex.commerce.domain_V3.filter;

import java.text.ParseException;

/**
 * Filterable resources are written to be a part of the FilterService.
 */
public interface Filterable {

  /**
   * Filter the given matchOn value with the given criteria.
   * 
   * @param matchOn
   * @param criteria
   * @return boolean
   * @throws FilterDoesNotExistException
   * @throws ParseException
   */
  public boolean match(String matchOn, String criteria) throws FilterDoesNotExistException, ParseException;
}
