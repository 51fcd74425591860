/*
 * Keeps every property of a domain object as a string in a per-instance map, which subclasses fill
 * through setValue, and converts values on read. Plain reads turn a missing value into an empty
 * string, while the typed reads parse the stored text. The names of known properties sit in one
 * static list that subclasses extend in their static blocks, and hasProperty consults that list.
 * Filter matching compares a criterion with the raw stored value.
 */
package com.ralberex.commerce.domain_V3.domain.simpleimpl;

import com.ralberex.commerce.domain_V3.domain.BaseDomainModel;
import com.ralberex.commerce.domain_V3.domain.DomainUtils;
import com.ralberex.commerce.domain_V3.filter.FilterDoesNotExistException;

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
	 * Static and synchronized, so one list holds the keys added by every subclass loaded so far,
	 * including duplicates such as color from both SKU classes.
	 */
	private static final List<String> properties = Collections.synchronizedList(new ArrayList<String>());

	// This is the equivalent of the item array.  This is a string filler for all purposes
	private final Map<String, String> propertyValues = new HashMap<String, String>();


	@Override
	public boolean hasProperty(String propertyName) {
		return getProperties().contains(propertyName);
	}

	@Override
	public String getPropertyValue(String propertyName) {
		return DomainUtils.nvl(propertyValues.get(propertyName), "");
	}

	@Override
	public Boolean getBooleanPropertyValue(String propertyName) {
		String rawValue = DomainUtils.nvl(propertyValues.get(propertyName), "");

		// Boolean.valueOf is true only for "true" in any letter case, so a missing value or "yes"
		// gives false.
		return Boolean.valueOf(rawValue);
	}



	@Override
	public Timestamp getTimestampPropertyValue(String propertyName) {
		// No empty-string default is used here; the text must have the form yyyy-[m]m-[d]d
		// hh:mm:ss[.f...], and null or other text makes Timestamp.valueOf throw
		// IllegalArgumentException.
		final Timestamp initTime = Timestamp.valueOf(propertyValues.get(propertyName));

		return initTime;
	}

	@Override
	public Date getDatePropertyValue(String propertyName) throws ParseException {
		// Parses with the default locale's date-time format, so the same text may parse
		// differently in another locale.
		final Date initDate = DateFormat.getDateTimeInstance().parse(propertyValues.get(propertyName));

		return initDate;
	}

	@Override
	public List getListPropertyValue(String propertyName) {
		//TODO: Not implemented.
		
		return null;
	}

	@Override
	public Integer getIntegerPropertyValue(String propertyName) {
		String rawValue = DomainUtils.nvl(propertyValues.get(propertyName), "");
		// A missing value becomes "", which parseInt rejects with NumberFormatException; the
		// stored text "42" gives 42.
		final int intValue = Integer.parseInt(rawValue);

		return intValue;
	}
	
	public double getDoublePropertyValue(String propertyName) {
		String rawValue = DomainUtils.nvl(propertyValues.get(propertyName), "");
		final double doubleValue = Double.parseDouble(rawValue);
		
		return doubleValue;
	}

	@Override
	public Object getProcessedPropertyValue(String propertyName) {
		// No expected processing at this level.
		return getPropertyValue(propertyName);
	}
	
	@Override
	public boolean match(String matchOn, String criteria)
			throws FilterDoesNotExistException {
		// Reads the map directly, so an unset property never matches, and a null criterion always
		// returns false.
		return criteria != null && criteria.equals(propertyValues.get(matchOn));
	
	}

	protected static List<String> getProperties() {
		return BaseDomainModelImpl.properties;
	}
	
	protected String setValue(String property, String value) {
		this.propertyValues.put(property, value);
		return value;
	}
}
