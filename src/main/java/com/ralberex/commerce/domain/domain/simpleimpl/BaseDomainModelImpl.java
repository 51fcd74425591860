/*
 * Base for the simple domain models. Each instance keeps its values as strings in a private
 * name-to-value map. Subclasses write that map through setValue and read it through
 * getPropertyValue or the typed getters, which parse the stored text on each call. Subclass static
 * blocks register property names into one static list shared by the whole hierarchy, and
 * hasProperty checks against that list. match compares one stored value with a filter criterion by
 * exact, case-sensitive string equality.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.domain.BaseDomainModel;
import com.ralberex.commerce.domain.domain.DomainUtils;
import com.ralberex.commerce.domain.filter.FilterDoesNotExistException;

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
     * A single list for every subclass, wrapped as synchronized because the static initializers of
     * different subclasses append to it. A name registered by several classes appears more than
     * once, which does not change the result of contains.
     */
    private static final List<String> properties = Collections.synchronizedList(new ArrayList<>());

    /**
     * Per-instance storage: two instances of the same class never share values, unlike the
     * property-name list.
     */
    private final Map<String, String> propertyValues = new HashMap<>();

    @Override
    public boolean hasProperty(String propertyName) {
        return getProperties().contains(propertyName);
    }


    @Override
    public String getPropertyValue(String propertyName) {
        return DomainUtils.nvl(propertyValues.get(propertyName), "");
    }

    /**
     * Boolean.valueOf gives true only for "true" in any letter case. For example, "TRUE" yields
     * true, while "yes" or "1" yield false.
     */
    public Boolean getBooleanPropertyValue(String propertyName){
    	return Boolean.valueOf(DomainUtils.nvl(propertyValues.get(propertyName), ""));
    }
    
    /**
     * The stored text must follow the JDBC timestamp escape form yyyy-[m]m-[d]d hh:mm:ss[.f...].
     * Any other form makes Timestamp.valueOf throw IllegalArgumentException.
     */
    public Timestamp getTimestampPropertyValue(String propertyName){
    	return Timestamp.valueOf(propertyValues.get(propertyName));
    }
    
    /**
     * Parses with the default date-time style of the JVM's default locale. The same stored text
     * can parse on one machine and throw ParseException on another.
     */
    public Date getDatePropertyValue(String propertyName) throws ParseException{
    	return DateFormat.getDateTimeInstance().parse(propertyValues.get(propertyName));
    }
    
	public List getListPropertyValue(String propertyName) {

		return null;
	}
    
    /**
     * Integer.parseInt accepts only an optional sign followed by decimal digits. For example, "42"
     * gives 42, while "4.2" or " 42" throw NumberFormatException.
     */
    public Integer getIntegerPropertyValue(String propertyName){
    	return Integer.parseInt(DomainUtils.nvl(propertyValues.get(propertyName), ""));
    }
    
    /**
     * Double.parseDouble trims surrounding whitespace and accepts forms such as "25.50" (25.5) or
     * "1e3" (1000.0). Other text throws NumberFormatException.
     */
    public double getDoublePropertyValue(String propertyName){
    	return Double.parseDouble(DomainUtils.nvl(propertyValues.get(propertyName), ""));

    }
    
	/**
	 * Returns the stored string unconverted. A subclass can override this to return a parsed form
	 * instead.
	 */
	@Override
	public Object getProcessedPropertyValue(String propertyName) {
		return getPropertyValue(propertyName);
		
	}

	@Override
	public boolean match(String matchOn, String criteria)
			throws FilterDoesNotExistException {
		
		// Compares the raw stored value without the "" default, so an unset matchOn never
		// matches.
		return propertyValues.get(matchOn) != null && propertyValues.get(matchOn).equals(criteria);
	}

    
    protected static List<String> getProperties(){
    	 return properties;
    }

    /**
     * Overwrites any earlier value under the same name and also accepts null. The name does not
     * have to be in the registered property list.
     */
    protected String setValue(String propertyName, String value) {
        propertyValues.put(propertyName, value);
        return value;
    }
    
    
    
    
}
