package com.ralberex.utils;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.BBComAPIResponse;
import com.ralberex.api.jackson.JacksonFactory;
import com.ralberex.api.type.ReturnCode;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * The APIProxy class is used to make API requests where we fire off multiple at the same
 * time and generically deal with their return results.
 *
 */
public class APIProxy {
	private ThreadedHttp threadedHttp = new ThreadedHttp();

	/**
	 * The method proxyAPIRequests fires off multiple API requests, and is generalized
	 * so we can fire off multiple API requests and parse their JSON results into entity objects.
	 * 
	 * @param domain
	 * @param consumerKey
	 * @param privateKey
	 * @param token
	 * @param requestMap
	 * @return
	 */
	public Map<String, APIResponse> proxyAPIRequests(String domain, String consumerKey, String privateKey, String token, Map<String, APIRequest> requestMap) {
		Map<String, String> params, responses;
		ObjectMapper om;
		
		//create our api response map.
		Map<String, APIResponse> apiResponseMap = new HashMap<String, APIResponse>();
		
		//start our threaded http instance.
		ThreadedHttp threadedHttp = new ThreadedHttp();
		
		//loop through the API patterns that we will be hitting.
		Iterator<String> iterator = requestMap.keySet().iterator();
		
		while (iterator.hasNext()) {
			String batchkey = iterator.next();
			APIRequest req = requestMap.get(batchkey);
			
			params = req.getParams();
			
			// Add token to Map
			if (token != null) {
			  params.put("token", token);
			}
			
			params.put("consumer", consumerKey);
			params.put("timestamp", (new Date().getTime() / 1000) + "");
			
			String sig = APIStringUtils.generateSignature(params, APIProxy.ENCODING, privateKey);
			params.put("signature", sig);
			
			// Perform POST
			threadedHttp.addPostRequest(batchkey, domain+req.getMethod(), params);
		}
		
		threadedHttp.execute();
		responses = threadedHttp.getReturnData();
		om = JacksonFactory.getInstance().createDefaultObjectMapper();
		iterator = requestMap.keySet().iterator();
		
		// Parse API response with Jackson JSON mapper
		while (iterator.hasNext()) {
			String batchkey = iterator.next();
			APIRequest req = requestMap.get(batchkey);
			String res = responses.get(batchkey);
			
			if (res != null)
			{
				try {
					
					//this is the typical response from our API calls with the results we are looking for inside "data". If any of the previous 
					//conversions fail, then no results were found.
					JSONObject jsonObject = new JSONObject(res);
					Object c = om.readValue(jsonObject.getString("data"), req.getEntityClass());
					BBComAPIResponse r = new BBComAPIResponse(ReturnCode.SUCCESS, "", c);
					r.setRawData(res);
					r.setClassName(req.getEntityClass().getName());
					apiResponseMap.put(batchkey, r);
				} catch (JSONException e) {
					//bad JSON was thrown back to us.
					BBComAPIResponse r = new BBComAPIResponse(ReturnCode.GENERAL_ERROR, res, null);
					r.setRawData(res);
					r.setClassName(req.getEntityClass().getName());
					apiResponseMap.put(batchkey, r);
				} catch (IOException e) {
					//there was an IO error trying to map the JSON to our entity object.
					BBComAPIResponse r = new BBComAPIResponse(ReturnCode.GENERAL_ERROR, res, null);
					r.setRawData(res);
					r.setClassName(req.getEntityClass().getName());
					apiResponseMap.put(batchkey, r);
				}
			}
		}
		
		return apiResponseMap;
	}
	
	/** The character encoding used during signature and HTTP transmission */
	protected static final String ENCODING = "UTF-8";
}
