package com.ralberex.api.jackson;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

/**
 * Writes a Double as a plain JSON number with at most two decimals.
 */
public class DoubleJsonSerializer extends JsonSerializer<Double> {
    @Override
    public void serialize(final Double value, final JsonGenerator jgen, final SerializerProvider provider)
            throws IOException, JsonProcessingException {
        jgen.writeNumber(Math.round(value.doubleValue() * 100) / 100.0);
    }
}
