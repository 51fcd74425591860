/*
 * Calendar reference kinds with fixed numeric codes, plus a static map from code back to constant
 * that is built once when the class loads.
 */
package com.ralberex.api.entity.calendar;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum CalendarReferenceType implements Serializable {
	WORKOUT(1),
	PROGRAM(2),
	OTHER(99);

	private static final Map<Integer, CalendarReferenceType> lookup = new HashMap<Integer, CalendarReferenceType>();
	static {
		for (CalendarReferenceType type : EnumSet.allOf(CalendarReferenceType.class))
			lookup.put(type.getValue(), type);
	}

	private int type;

	private CalendarReferenceType(int type) {
		this.type = type;
	}

	public int getValue() {
		return type;
	}
	
	/**
	 * Returns the constant for a code, for example 2 gives PROGRAM; a code with no constant, such
	 * as 3, gives null.
	 */
	public static CalendarReferenceType lookup(int type) {
		return lookup.get(type);
	}
}
