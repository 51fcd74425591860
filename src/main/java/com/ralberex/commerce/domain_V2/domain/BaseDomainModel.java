/*
 * Common contract for domain models: a property lookup keyed by name, typed accessors (list,
 * boolean, timestamp, date, integer) for the same names, and a presence check. Through Filterable
 * every model can also be filtered, and only the date accessor declares a checked ParseException.
 */
package com.ralberex.commerce.domain_V2.domain;

import com.ralberex.commerce.domain_V2.filter.Filterable;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

public interface BaseDomainModel extends Filterable {

    public boolean hasProperty(String propertyName);

    public Object getPropertyValue(String propertyName);

    public Object getProcessedPropertyValue(String propertyName);

    public List getListPropertyValue(String propertyName);

    public Boolean getBooleanPropertyValue(String propertyName);

    public Timestamp getTimestampPropertyValue(String propertyName);
    
    public Date getDatePropertyValue(String propertyName) throws ParseException;

    public Integer getIntegerPropertyValue(String propertyName);
    
}
