/*
 * Generic, key-based read access to a model's properties, with typed variants for boolean,
 * timestamp, date, list and integer values; through Filterable, every model can also be matched
 * against filter criteria. Only the date reader declares a checked parse failure.
 */
package com.ralberex.commerce.domain_V1.domain;

import com.ralberex.commerce.domain_V1.filter.Filterable;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

public interface BaseDomainModel extends Filterable {
	public boolean hasProperty(String propertyName);
	public Object getPropertyValue(String propertyName);
	public Boolean getBooleanPropertyValue(String propertyName);
	public Timestamp getTimestampPropertyValue(String propertyName);
	public Date getDatePropertyValue(String propertyName) throws ParseException;
	public List getListPropertyValue(String propertyName);
	public Integer getIntegerPropertyValue(String propertyName);
	public Object getProcessedPropertyValue(String propertyName);
}
