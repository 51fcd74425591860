/*
 * An empty serializable type; its version id is its only member.
 */
package com.ralberex.api.entity.calendar;

import java.io.Serializable;

/**
 * One calendar entry.
 */
public class CalendarEntry implements Serializable {

	private static final long serialVersionUID = 1L;
}
