/*
 * Formats a Date or Number as yyyy-MM-dd HH:mm:ss text in the default time zone.
 */
package com.ralberex.api.service.marshallers;

import java.text.SimpleDateFormat;

public class DateMarshaller implements IMarshaller {

	public String marshal(Object e) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(e);
	}

}
