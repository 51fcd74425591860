package com.ralberex.commerce.domain.filter;

import java.text.ParseException;

/**
 * A class that implements this interface can have its property values filtered upon.
 */
public interface Filterable {
   /**
    * Matches this object against the criteria.
    * Can throw exceptions if this object does not have the filtered attribute.
    *
    * @param checkAttribute fully qualified attribute
    * @param expectedValue the value the attribute is checked against
    * @return true if this object "matches" the criteria defined by attribute/value  E.g. 'this.category="Scheduling"',
    *         In this case, matchOn = "category", criteria="Scheduling"
    * @throws FilterDoesNotExistException The filtered property (or a property along a graph) does not exist on this object.
    * @throws ParseException              A value could not be parsed.
    */

   boolean match(String checkAttribute, String expectedValue)
           throws FilterDoesNotExistException, ParseException;

}
