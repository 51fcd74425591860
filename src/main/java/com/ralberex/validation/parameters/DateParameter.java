/*
 * Date parameter that reads minimumDate and maximumDate attributes in dd-MM-yyyy form into its own
 * DateRange, filled when attributes are loaded.
 */
package com.ralberex.validation.parameters;

import com.ralberex.validation.ranges.DateRange;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateParameter extends BaseParameter {
    private static Logger log = LoggerFactory.getLogger(DateParameter.class);

    private DateRange dateRange = new DateRange();

    public void whenCustomAttributesShouldBeLoaded() throws MissingAttributeException {

        // A value that fails to parse is logged and leaves that bound as DateRange had it, whereas
        // an absent attribute throws MissingAttributeException out of this method.
        // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over
        // rather than failing.
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            dateRange.setMinimumDate(formatter.parse(getAttributeNamed("minimumDate")));
        } catch (ParseException e) {
            log.warn("There was an issue parsing the date attribute on a date parameter.");
        }
        try {
            dateRange.setMaximumDate(formatter.parse(getAttributeNamed("maximumDate")));
        } catch (ParseException e) {
            log.warn("There was an issue parsing the date attribute on a date parameter.");
        }
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public void setDateRange(DateRange dateRange) {
        this.dateRange = dateRange;
    }
}
