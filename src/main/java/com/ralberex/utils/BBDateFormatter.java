/*
 * Turns a date into relative text within the last day and into a calendar date beyond that,
 * through one shared instance created lazily by getInstance. A pattern set with setDateFormat
 * applies to every caller of that instance.
 */
package com.ralberex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats a date based on elapsed time
 *
 */
public class BBDateFormatter {
    
    private static BBDateFormatter instance = null;
    
    private String dateFormat = "MMM d, yyyy";
    /**
     * Minute, hour and day lengths in milliseconds: 60,000, 3,600,000 and 86,400,000, all within
     * int range.
     */
    private final int MIN_IN_MILLIS = 60000;
    private final int HOUR_IN_MILLIS = MIN_IN_MILLIS * 60;
    private final int DAY_IN_MILLIS = HOUR_IN_MILLIS * 24;
    
    private BBDateFormatter() {
    }
    
    public static BBDateFormatter getInstance() {
        if (instance == null) {
            instance = new BBDateFormatter();
        }
        
        return instance;
    }
    
    public String getFormattedDateString(Date date) {
        String s = "";
        
        long currentTS = System.currentTimeMillis();
        long tsDiff = currentTS - date.getTime();
        
        // Any gap under a minute, including a negative gap from a future date, reads as "1 minute
        // ago".
        if (tsDiff < MIN_IN_MILLIS) {
            s = "1 minute ago";
        } else if (tsDiff < HOUR_IN_MILLIS) {
            // Integer division rounds down: a gap of 150,000 ms gives 2, so the text is "2 minutes
            // ago".
            long min = tsDiff / MIN_IN_MILLIS;
            s = min + " minute" + (min > 1 ? "s" : "") + " ago";
        } else if (tsDiff < DAY_IN_MILLIS) {
            long hours = tsDiff / HOUR_IN_MILLIS;
            s = hours + " hour" + (hours > 1 ? "s" : "") + " ago";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            // These replace calls only change the output when the pattern includes an AM/PM
            // marker.
            s = sdf.format(date).replace("AM", "am").replace("PM", "pm");
        }
        
        return s;
    }
    
    public String getDateFormat() {
        return dateFormat;
    }
    
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }
}
