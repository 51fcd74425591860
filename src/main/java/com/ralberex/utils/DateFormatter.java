/*
 * A lazily created singleton that labels a past Date relative to the current clock. Both public
 * methods read the time into the shared rightNow field, classify the date through
 * isItTodayOrYesterday, and then choose a label or a SimpleDateFormat pattern. The date-time
 * variant adds an am/pm suffix worked out separately by isItPM.
 */
package com.ralberex.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 
 * Formats dates relative to the current day. 
 * Returning strings in the format '[Today || Yesterday || "MMM dd, yyyy"], h:mm{am || pm}
 *
 */
public class DateFormatter {

	/**
	 * The 'h' pattern gives a 12-hour clock with no marker, which is why callers append the am/pm
	 * text themselves.
	 */
	private String dateTimeFormat = "MMM dd, yyyy h:mm";
	private String hourFormat = "h:mm";
	private String dateFormat = "MMM dd, yyyy";
	private static DateFormatter ref;
	private Calendar rightNow;
	/**
	 * Holds 3,600,000, the number of milliseconds in one hour.
	 */
	private static long millisecondsInAnHour = 3600000;
	
	private DateFormatter(){}
	
	/**
	 * Creates the single instance on the first call and returns that same instance afterwards.
	 */
	public static DateFormatter getInstance() {
		if (ref == null)
			ref = new DateFormatter();
		return ref;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}
	
	/**
	 * 
	 * @param pastDate a Date
	 * @return the formatted date and time
	 */
	public String getFormattedDateTimeString(Date pastDate){
		DateFormat wholeDateFormat = new SimpleDateFormat(this.dateTimeFormat);
		DateFormat onlyTheHourFormat = new SimpleDateFormat(this.hourFormat);
		
		 rightNow = Calendar.getInstance();
		
		
		int diff = isItTodayOrYesterday(rightNow,pastDate);
		// The suffix is glued on without a space, giving output such as "Today, 3:07pm".
		String AMPM = isItPM(pastDate) ? "pm" : "am";
		
		switch(diff){
		case 0: return "Today, " + onlyTheHourFormat.format(pastDate.getTime()) + AMPM;
		case 1:	return "Yesterday, " + onlyTheHourFormat.format(pastDate.getTime()) + AMPM;
		// Case 2 yields the same result as the fallback below it.
		case 2:	return wholeDateFormat.format(pastDate)+ AMPM;
		}
		
		return wholeDateFormat.format(pastDate)+ AMPM;
	}
	
	public String getFormattedDateString(Date pastDate){
		DateFormat dateOnlyFormat = new SimpleDateFormat(this.dateFormat);
		
		 rightNow = Calendar.getInstance();
		
		
		int diff = isItTodayOrYesterday(rightNow,pastDate);
		
		switch(diff){
		case 0: return "Today";
		case 1:	return "Yesterday";
		case 2:	return dateOnlyFormat.format(pastDate);
		}
		
		return dateOnlyFormat.format(pastDate);
	}
	
	/**
	 * 
	 * @param now the current time
	 * @param then the Date to compare
	 * @return 0 = today, 1 = yesterday, 2 = neither
	 */
	private int isItTodayOrYesterday(Calendar now, Date then){
		// Compares hours elapsed since the date with hours elapsed since local midnight. At 10:30
		// now, hoursToday is 10.5. A date 8 hours ago gives 8 ≤ 10.5, which is today (0). A date
		// 20 hours ago gives 20 > 10.5 and ≤ 34.5, which is yesterday (1). A date 40 hours ago
		// gives 2. A future date makes hoursSince negative, so it counts as today.
		long diff = now.getTimeInMillis()-then.getTime();
		float hoursSince = diff / (float) millisecondsInAnHour;
		// The time since midnight, in fractional hours, built from the calendar fields in its
		// default time zone.
		float hoursToday = now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) / 60f
				+ now.get(Calendar.SECOND) / 3600f + now.get(Calendar.MILLISECOND) / (float) millisecondsInAnHour;
		int text = 2;
		
		if(hoursSince<=hoursToday){
			text = 0;
		}
		
		// This test only passes when the first one failed, so the two assignments never both
		// apply.
		if(hoursSince>hoursToday && hoursSince<=hoursToday+24){
			text = 1;
		}

		return text;
	}
	
	private boolean isItPM(Date pastDate){
		// Uses the default time zone, so a date with an hour of 12 to 23 counts as pm.
		Calendar date = GregorianCalendar.getInstance();
		
        date.setTime(pastDate);
        int hour = date.get(Calendar.HOUR_OF_DAY);

		return hour>11?true:false;
	}

}
