/*
 * Jackson deserializer that reads a JSON number and turns it into a ReturnCode through
 * ReturnCode.lookup.
 */
package com.ralberex.api.jackson;

import com.ralberex.api.type.ReturnCode;

import java.io.IOException;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;

/**
 * Deserializes ReturnCode enumeration.
 * 
 */
public class ReturnCodeJsonDeserializer extends JsonDeserializer<ReturnCode> {
	
	@Override
	public ReturnCode deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException, JsonProcessingException {
		// getIntValue needs the current token to be numeric; whatever lookup gives for an unknown
		// code is returned unchanged.
		final int retCode = jp.getIntValue();
		return ReturnCode.lookup(retCode);
	}
	 
}
