package com.ralberex.validation.ranges;

import java.util.Date;

/**
 * A range of dates, bounds included. A null bound leaves that side open.
 */
public class DateRange implements Range<Date>
{
	private Date minimumDate;
	private Date maximumDate;

	public Date getMinimumDate() {
		return minimumDate;
	}

	public void setMinimumDate(Date minimumDate) {
		this.minimumDate = minimumDate;
	}

	public Date getMaximumDate() {
		return maximumDate;
	}

	public void setMaximumDate(Date maximumDate) {
		this.maximumDate = maximumDate;
	}

	/**
	 * A null date is not in range.
	 */
	public boolean isInRange(Date valueToCompare) {
		if (valueToCompare == null)
			return false;
		if (minimumDate != null && valueToCompare.before(minimumDate))
			return false;
		return maximumDate == null || !valueToCompare.after(maximumDate);
	}
}
