/*
 * A Jackson serializer that writes a Date as one JSON number, its milliseconds since the epoch.
 */
package com.ralberex.api.jackson;

import java.io.IOException;
import java.util.Date;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

/**
 * Writes a Date as its epoch milliseconds.
 */
public class DateTimeMillisecondsJsonSerializer extends JsonSerializer<Date> {
    @Override
    public void serialize(final Date value, final JsonGenerator jgen, final SerializerProvider provider)
            throws IOException, JsonProcessingException {
        // For example, a Date one second after the epoch is written as the bare number 1000, with
        // no quotes or time zone.
        jgen.writeNumber(value.getTime());
    }
}
