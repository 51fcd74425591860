package com.ralberex.search.filter.item;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@JsonTypeInfo(include=JsonTypeInfo.As.PROPERTY, property="@class", use=JsonTypeInfo.Id.CLASS)
public interface IFilterItem {

	/**
	 * Maps to an actual value
	 * @return
	 */
	public Object getValue();
	
	/**
	 * Maps to a range between a min and a max value
	 * @return
	 */
	public Object getMinValue();
	
	/**
	 * Maps to a range between a min and a max value
	 * @return
	 */
	public Object getMaxValue();
}
