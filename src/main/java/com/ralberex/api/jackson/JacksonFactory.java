package com.ralberex.api.jackson;

import java.net.URL;
import java.util.Date;

import org.codehaus.jackson.Version;
import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;
import org.codehaus.jackson.annotate.JsonMethod;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.module.SimpleModule;

import com.ralberex.api.type.ReturnCode;

/**
 * Builds the ObjectMapper that maps the API's JSON into the entities: fields are visible, unknown
 * fields are tolerated, and dates, URLs and return codes go through the project's deserializers.
 */
public class JacksonFactory {

	private static final JacksonFactory instance = new JacksonFactory();

	private JacksonFactory() {
	}

	public static JacksonFactory getInstance() {
		return instance;
	}

	public ObjectMapper createDefaultObjectMapper() {
		ObjectMapper mapper = new ObjectMapper();
		configureObjectMapper(mapper);
		return mapper;
	}

	/** Applies the shared settings to a mapper made elsewhere. */
	public void configureObjectMapper(ObjectMapper mapper) {
		mapper.setVisibility(JsonMethod.FIELD, Visibility.ANY);
		mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		SimpleModule module = new SimpleModule("ralberex", new Version(1, 0, 0, null));
		module.addDeserializer(Date.class, new DateJsonDeserializer());
		module.addDeserializer(URL.class, new URLJsonDeserializer());
		module.addDeserializer(ReturnCode.class, new ReturnCodeJsonDeserializer());
		mapper.registerModule(module);
	}
}
