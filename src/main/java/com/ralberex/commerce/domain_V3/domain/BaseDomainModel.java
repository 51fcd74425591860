/*
 * Contract that every domain object meets: named properties can be read raw or converted to a
 * boolean, timestamp, date, list or integer value, and through Filterable the object can be
 * matched by filters.
 */
package com.ralberex.commerce.domain_V3.domain;

import com.ralberex.commerce.domain_V3.filter.Filterable;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Basic methods expected to exist on all domain objects.
 * 
 *
 */
public interface BaseDomainModel extends Filterable{

	public boolean hasProperty(String propertyName);

	public Object getPropertyValue(String propertyName);

	public Boolean getBooleanPropertyValue(String propertyName);

	public Timestamp getTimestampPropertyValue(String propertyName);

	/**
	 * Only this read declares ParseException, because it parses stored text into a Date.
	 */
	public Date getDatePropertyValue(String propertyName) throws ParseException;

	public List getListPropertyValue(String propertyName);

	public Integer getIntegerPropertyValue(String propertyName);

	public Object getProcessedPropertyValue(String propertyName);
}
