/*
 * Map-backed base for the simple models: subclasses store each property as a string through
 * setValue, and the typed getters parse that string on every read. A static name list, filled by
 * the subclasses' static initializers, backs hasProperty for all subclasses alike.
 */
package com.ralberex.commerce.domain_V1.domain.simpleimpl;

import com.ralberex.commerce.domain_V1.domain.BaseDomainModel;
import com.ralberex.commerce.domain_V1.domain.DomainUtils;
import com.ralberex.commerce.domain_V1.filter.FilterDoesNotExistException;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseDomainModelImpl implements BaseDomainModel, Serializable {
    /**
     * Values are kept as strings whatever their logical type; a stored null still reads back as
     * empty through getPropertyValue.
     */
    private final Map<String, String> propertyValues = new HashMap<String, String>();
    /**
     * Shared by every subclass, so a name registered by one model class makes hasProperty true on
     * instances of all of them.
     */
    private static final List<String> properties = Collections.synchronizedList(new ArrayList<String>());

    @Override
    public boolean hasProperty(String propertyName) {
        return getProperties().contains(propertyName);
    }

    @Override
    public String getPropertyValue(String propertyName) {
        return DomainUtils.nvl(propertyValues.get(propertyName), "");
    }

    /**
     * A missing key gives false; only a case-insensitive "true" gives true, so "yes" also gives
     * false.
     */
    @Override
    public Boolean getBooleanPropertyValue(String propertyName) {
        return Boolean.valueOf(DomainUtils.nvl(propertyValues.get(propertyName), ""));
    }

    /**
     * No default here: a missing key, or text not in JDBC timestamp escape form, throws
     * IllegalArgumentException.
     */
    @Override
    public Timestamp getTimestampPropertyValue(String propertyName) {
        return Timestamp.valueOf((propertyValues.get(propertyName)));
    }

    @Override
    public Date getDatePropertyValue(String propertyName) throws ParseException {
        return DateFormat.getDateTimeInstance().parse(propertyValues.get(propertyName));
    }

    @Override
    public List getListPropertyValue(String propertyName) {
        // List values are not stored by this implementation
        return null;
    }

    /**
     * A missing key becomes an empty string, which parseInt rejects with NumberFormatException; a
     * stored "42" gives 42.
     */
    @Override
    public Integer getIntegerPropertyValue(String propertyName) {
        return Integer.parseInt(DomainUtils.nvl(propertyValues.get(propertyName), ""));
    }

    public double getDoublePropertyValue(String propertyName) {
        return Double.parseDouble(DomainUtils.nvl(propertyValues.get(propertyName), ""));
    }

    @Override
    public Object getProcessedPropertyValue(String propertyName) {
        return getPropertyValue(propertyName);
    }

    /**
     * Compares the raw stored value, so a missing key never matches, even though getPropertyValue
     * reports it as empty.
     */
    @Override
    public boolean match(String matchOn, String criteria) throws FilterDoesNotExistException {

        String value = propertyValues.get(matchOn);
        return value != null && value.equals(criteria);
    }

    protected static List<String> getProperties() {
        return properties;
    }

    protected String setValue(String propertyName, String value) {
        propertyValues.put(propertyName, value);
        return value;
    }
}
