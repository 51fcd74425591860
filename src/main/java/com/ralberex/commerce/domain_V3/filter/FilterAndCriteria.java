package com.ralberex.commerce.domain_V3.filter;

/**
 * Couples criteria and match on values.
 */
public class FilterAndCriteria {

  /** criteria */
  String criteria;
  
  /** matchOn */
  String matchOn;

  /**
   * Constructor - accept values.
   * 
   * @param matchOn
   * @param criteria
   */
  public FilterAndCriteria(String matchOn, String criteria) {
    // Arguments come matchOn first, then criteria. Both are Strings, so a swapped call still
    // compiles.
    super();
    this.criteria = criteria;
    this.matchOn = matchOn;
  }
  
  public String getMatchOn() {
    return matchOn;
  }
  
  public String getCriteria() {
    return criteria;
  }
}
