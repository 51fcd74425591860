/*
 * Boolean form of IFilterItem: value holds an exact match while minValue and maxValue bound a
 * range, each left null when unused. Jackson tags it with its class name under @class.
 */
package com.ralberex.search.filter.item;

import java.io.Serializable;

public class BooleanFilterItem implements IFilterItem, Serializable {

	private Boolean value;
	private Boolean minValue;
	private Boolean maxValue;
	
	@Override
	public Boolean getValue() {
		return value;
	}

	public void setValue(Boolean value) {
		this.value = value;
	}

	@Override
	public Boolean getMinValue() {
		return minValue;
	}

	public void setMinValue(Boolean minValue) {
		this.minValue = minValue;
	}

	@Override
	public Boolean getMaxValue() {
		return maxValue;
	}
	
	public void setMaxValue(Boolean maxValue) {
		this.maxValue = maxValue;
	}
}
