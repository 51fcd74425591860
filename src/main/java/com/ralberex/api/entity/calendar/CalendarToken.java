package com.ralberex.api.entity.calendar;

import java.io.Serializable;

/**
 * A member's calendar token.
 */
public class CalendarToken implements Serializable {

	private static final long serialVersionUID = 1L;
}
