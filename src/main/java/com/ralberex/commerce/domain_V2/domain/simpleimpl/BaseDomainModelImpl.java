/*
 * Map-backed base for domain models: each value is kept as a String under its property name, and
 * the typed accessors convert it on every read. Subclasses add their property names to one static
 * list from static initializers. hasProperty checks that list, so it is true for any name
 * registered by any loaded subclass.
 */
package com.ralberex.commerce.domain_V2.domain.simpleimpl;

import com.ralberex.commerce.domain_V2.domain.BaseDomainModel;
import com.ralberex.commerce.domain_V2.domain.DomainUtils;
import com.ralberex.commerce.domain_V2.filter.FilterDoesNotExistException;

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

    // Property names registered by subclasses; shared by all domain model types
    private static final List<String> properties = Collections.synchronizedList(new ArrayList<String>());
    /**
     * A name with no entry reads as BLANK in the string, boolean, integer and double getters.
     */
    private final Map<String, String> propertyValues = new HashMap<String, String>();

    @Override
    public boolean hasProperty(final String propertyName) {
        return getProperties().contains(propertyName);
    }

    @Override
    public String getPropertyValue(final String propertyName) {
        return DomainUtils.nvl(this.propertyValues.get(propertyName), DomainUtils.BLANK);
    }

    @Override
    public Boolean getBooleanPropertyValue(final String propertyName) {
        // True only for "true" in any letter case; for example, "TRUE" gives true and "yes" gives
        // false.
        return Boolean.valueOf(DomainUtils.nvl(this.propertyValues.get(propertyName), DomainUtils.BLANK));
    }

    @Override
    public Timestamp getTimestampPropertyValue(final String propertyName) {
        // Needs the JDBC form yyyy-mm-dd hh:mm:ss[.f...]; otherwise Timestamp.valueOf throws
        // IllegalArgumentException.
        return Timestamp.valueOf(this.propertyValues.get(propertyName));
    }
    
    @Override
    public Date getDatePropertyValue(final String propertyName) throws ParseException {
        // Parsed with the default locale's date-time style; any other layout throws
        // ParseException.
        return DateFormat.getDateTimeInstance().parse(this.propertyValues.get(propertyName));
    }

    @Override
    public List getListPropertyValue(final String propertyName) {
        return null;
    }

    @Override
    public Integer getIntegerPropertyValue(final String propertyName) {
        // For example, "42" gives 42; non-numeric text throws NumberFormatException.
        return Integer.parseInt(DomainUtils.nvl(this.propertyValues.get(propertyName), DomainUtils.BLANK));
    }

    public double getDoublePropertyValue(final String propertyName) {
        return Double.parseDouble(DomainUtils.nvl(this.propertyValues.get(propertyName), DomainUtils.BLANK));
    }

    @Override
    public Object getProcessedPropertyValue(final String propertyName) {
        return getPropertyValue(propertyName);
    }

    @Override
    public boolean match(final String matchOn, final String criteria) throws FilterDoesNotExistException {
        // Exact, case-sensitive match; a missing property or null criteria never matches.
        final String value = this.propertyValues.get(matchOn);
        return value != null && value.equals(criteria);
    }

    /**
     * Shared by all subclasses; a name added by two classes appears twice.
     */
    protected static List<String> getProperties() {
        return properties;
    }
    protected String setValue(final String propertyName, final String value) {
        this.propertyValues.put(propertyName, value);
        return value;
    }

}
