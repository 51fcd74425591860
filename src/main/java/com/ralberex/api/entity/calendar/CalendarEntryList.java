/*
 * Serializable page of calendar entries with paging figures: total rows, rows in this page and the
 * starting row. The figures are boxed Long values, so each may be null when unset, and unboxing a
 * null one into a long throws NullPointerException.
 */
package com.ralberex.api.entity.calendar;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.List;

public class CalendarEntryList implements IMappedApiEntity, Serializable {

	private List<CalendarEntry> calendarEntries;
	private Long totalRows;
	private Long numRows;
	private Long startRow;

	public List<CalendarEntry> getCalendarEntries() {
		return calendarEntries;
	}

	public void setCalendarEntries(List<CalendarEntry> calendarEntries) {
		this.calendarEntries = calendarEntries;
	}

	public Long getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(Long totalRows) {
		this.totalRows = totalRows;
	}

	public Long getNumRows() {
		return numRows;
	}

	public void setNumRows(Long numRows) {
		this.numRows = numRows;
	}

	public Long getStartRow() {
		return startRow;
	}

	public void setStartRow(Long startRow) {
		this.startRow = startRow;
	}
}
