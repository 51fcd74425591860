/*
 * Turns a JSON API response body into an APIResponse. It copies ret_code through
 * ReturnCode.lookup, err_msg, the data string and the raw body. When the request names an entity
 * class, it also decodes the data with a Jackson mapper from JacksonFactory. Parse failures are
 * not thrown: they become an error message with the USER_TOKEN_DOES_NOT_EXIST code, and any fields
 * set before the failure stay on the response.
 */
package com.ralberex.api;

import com.ralberex.api.jackson.JacksonFactory;
import com.ralberex.api.type.ReturnCode;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApiDataParserHelper {

	private static final Logger log = LoggerFactory
			.getLogger(APIClient.class);

	public static APIResponse parseResponse(com.ralberex.api.APIRequest req, String responseData) {
		APIResponse res = new BBComAPIResponse();
		try {
			JSONObject jsonObject = new JSONObject(responseData);
			
			// ret_code is read as a string and then parsed, so a non-numeric value throws
			// NumberFormatException, which the generic handler below catches.
			res.setReturnCode(ReturnCode.lookup(Integer.parseInt(jsonObject
					.getString("ret_code"))));
					
			res.setErrorMessage(jsonObject.getString("err_msg"));
			
			//wraps raw data under a "data" key when the request asks for it
			if(req != null && req.getRequireRaw())
				res.setData("{\"data\":" + jsonObject.getString("data") + "}");
			else
				res.setData(jsonObject.getString("data"));

            res.setRawData(responseData);

			// With requireRaw set, the entity class must match the wrapped {"data": ...} shape,
			// because the entity is decoded from the stored data after wrapping.
			if(req != null && req.getEntityClass() != null) {

				ObjectMapper om = JacksonFactory.getInstance()
						.createDefaultObjectMapper();

				if(res.getData() != null && !res.getData().isEmpty())
					res.setEntity(om.readValue(res.getData(), req.getEntityClass()));
			}
		} catch (JSONException e) {
			// Reached when the body is not valid JSON or lacks ret_code, err_msg or data.
			res.setErrorMessage("JSON Exception, " + e.getMessage());
			res.setReturnCode(ReturnCode.USER_TOKEN_DOES_NOT_EXIST);
		} catch (Exception e) {
			log.error("unexpected exception", e);
			res.setErrorMessage("Parse Exception, " + e.getMessage());
			res.setReturnCode(ReturnCode.USER_TOKEN_DOES_NOT_EXIST);
		}
		return res;
	}
}
