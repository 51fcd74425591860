package com.ralberex.api.jackson;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns a JSON string into a Date by matching it against known shapes in order. A value that
 * cannot be parsed yields null instead of failing the whole document.
 */
public class DateJsonDeserializer extends JsonDeserializer<Date> {

    private static Logger log = LoggerFactory.getLogger(DateJsonDeserializer.class);

    // this should be the default format for everything
    private SimpleDateFormat ISODateFormat = new SimpleDateFormat("yyyy-MM-dd");
    // but there are several calls that use this format
    private SimpleDateFormat monthDayYearTimeFormat = new SimpleDateFormat("MMM dd, yyyy h:mm a");
    @Override
    public Date deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        // Null or empty text returns null before any pattern is tried.
        String dateText = jp.getText();
        Date date = null;
        if(dateText == null || dateText.equals("")) {
            return null;
    /*
    check for specific patterns, and parse them accordingly
    if there's a signature that we support in our api calls, then we need to account for that, otherwise we can let it go to the context
     */
        } else if (dateText.matches("\\d{4}-\\d{2}-\\d{2}")) {
            // SimpleDateFormat keeps mutable parse state, so each shared instance is locked while
            // parsing.
            synchronized(ISODateFormat) {
                try {
                    date = ISODateFormat.parse(dateText);
                } catch (ParseException e) {
                    log.error("Could not parse date: " + dateText);
                }
            }

        } else if (dateText.matches("\\w{3} \\d{2}, \\d{4} .*$")) {
            synchronized(monthDayYearTimeFormat) {
                try {
                    date = monthDayYearTimeFormat.parse(dateText);
                } catch (ParseException e) {
                    log.error("Could not parse date: " + dateText);
                }
            }
        } else if (dateText.matches("^\\d{1,10}$")) { //if we get an epoch seconds value
            // Up to ten digits are read as epoch seconds and scaled to milliseconds in long
            // arithmetic, e.g. "1000" becomes 1,000,000 ms.
            Long epochMilliseconds = Long.valueOf(dateText) * 1000;
            date = new Date(epochMilliseconds);
        } else {
            // other formats are left to the context
            try {
                // Any other shape goes to Jackson's context parsing. An IllegalArgumentException
                // there leaves the result null.
                date = ctxt.parseDate(dateText);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }
        return date;
    }

}
