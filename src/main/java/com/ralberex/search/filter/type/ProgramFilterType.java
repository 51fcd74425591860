/*
 * Names the program fields a search can filter on, each with a fixed id running from 1 to 17 in
 * declaration order.
 */
package com.ralberex.search.filter.type;

public enum ProgramFilterType implements IFilterType{
	AVERAGEWORKOUTDAYSPERWEEK(1),
	AVERAGEWORKOUTLENGTH(2),
  CARDIOTIMEPERWEEK(3),
  COMPLETE(4),
  CREATEDATE(5),
  CREATORID(6),
  CREATORNAME(7),
  DEMOGRAPHIC(8),
  GENDER(9),
  LASTMODIFIED(10),
  LEVELID(11),
  MAINGOALID(12),
  TOTALDAYS(13),
  TOTALTIMEPERWEEK(14),
  TOTALWEEKS(15),
  USERID(16),
  USERNAME(17);
  
  private final Integer id;
  
	ProgramFilterType(Integer id) {
	    this.id = id;
  }
	
  
	public Integer getId() {
    return id;
  }
	  
	/**
	 * Lowercases the constant name, so CREATEDATE prints as createdate, while name() and valueOf
	 * still use the upper-case form.
	 */
	public String toString() {
		return super.toString().toLowerCase();
	}
}
