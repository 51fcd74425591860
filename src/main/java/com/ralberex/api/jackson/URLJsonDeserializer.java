/*
 * Jackson deserializer that turns JSON text into a java.net.URL, yielding null for null, empty or
 * malformed text instead of failing the whole parse.
 */
package com.ralberex.api.jackson;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class URLJsonDeserializer extends JsonDeserializer<URL> {
    private static Logger log = LoggerFactory.getLogger(URLJsonDeserializer.class);
    @Override
    public URL deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException, JsonProcessingException {
        final String url = jp.getText();
        if(url != null && !url.equals("")) {
            try {
                return new URL(url);
            } catch (MalformedURLException e) {
                // A malformed value is only logged; control falls through to the null return, so
                // "not a url" yields null.
                log.error("Error deserializing url "+url);
            }
        }
        return null;
    }
}
