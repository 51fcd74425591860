package com.ralberex.validation.ranges;

//
//	Range.java
//	Bodybuilding
// 
public interface Range<ValueType>
{
	/**
	 * @param valueToCompare The value to compare.
	 * @return Whether or not the value is between the minimum and maximum values.
	 */
	public boolean isInRange(ValueType valueToCompare);
}
