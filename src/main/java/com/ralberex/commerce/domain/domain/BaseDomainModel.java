package com.ralberex.commerce.domain.domain;

import com.ralberex.commerce.domain.filter.Filterable;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Base Interface for all domain objects. All concrete domain classes are based
 * on XML and hence the properties for each such class is configurable via
 * <b>commerce</b> repositories. On domain object can have properties of other
 * domain object types.
 * 
 */
public interface BaseDomainModel extends Filterable {

	/**
	 * Returns the List propertyValue for the property name passed in.
	 * 
	 * @param propertyName
	 * @return List for property
	 */
	List getListPropertyValue(String propertyName);

	/**
	 * Returns the Date propertyValue for the property name passed in.
	 * 
	 * @param propertyName
	 * @return java.util.Date
	 */
	Date getDatePropertyValue(String propertyName) throws ParseException;

	/**
	 * Returns the Timestamp propertyValue for the property name passed in.
	 * 
	 * @param propertyName
	 * @return java.sql.Timestamp
	 */
	Timestamp getTimestampPropertyValue(String propertyName);

	/**
	 * Returns the Boolean propertyValue for the property name passed in.
	 * 
	 * @param propertyName
	 */
	Boolean getBooleanPropertyValue(String propertyName);

	/**
	 * Returns the Integer propertyValue for the property name passed in.
	 * 
	 * @param propertyName
	 * @return java.lang.Integer
	 */
	public Integer getIntegerPropertyValue(String propertyName);

	/**
	 * To be used to test the existence of properties for a domain object.
	 * 
	 * @param propertyName the property being seeked
	 * @return true if property exists
	 */
	boolean hasProperty(String propertyName);

	/**
	 * Returns the processed value of a property.
	 * 
	 * @param propName the property to process
	 */
	Object getProcessedPropertyValue(String propName);

	/**
	 * Returns the value of a property.
	 * 
	 * @param propName
	 */
	Object getPropertyValue(String propName);
}
