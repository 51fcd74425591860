package com.ralberex.validation.ranges;

/**
 * A range of string lengths, bounds included.
 */
public class LengthRange implements Range<String>
{
	private long minimumValue;
	private long maximumValue;

	public long getMinimumValue() {
		return minimumValue;
	}

	public void setMinimumValue(long minimumValue) {
		this.minimumValue = minimumValue;
	}

	public long getMaximumValue() {
		return maximumValue;
	}

	public void setMaximumValue(long maximumValue) {
		this.maximumValue = maximumValue;
	}

	/**
	 * A null string is not in range.
	 */
	public boolean isInRange(String valueToCompare) {
		if (valueToCompare == null)
			return false;
		int length = valueToCompare.length();
		return length >= minimumValue && length <= maximumValue;
	}
}
