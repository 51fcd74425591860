package com.ralberex.api;

import com.ralberex.api.entity.UserLogin;
import com.ralberex.api.exception.NoTokenException;
import com.ralberex.api.jackson.JacksonFactory;
import com.ralberex.api.type.Constants;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.RequestParam;
import com.ralberex.api.type.ReturnCode;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class APIClient {
	/**
	 * The logger.
	 */
	private final static Logger log = LoggerFactory.getLogger(APIClient.class);

	protected static final String ENCODING = "UTF-8"; // Encoding format for
														// strings

	protected String password = null; // The password of the user
	protected String username = null; // The username of the user
	protected String token = null; // The token associated with the logged in
									// user
	protected boolean authenticated = false; // If the APIClient is logged in or
												// out
	protected String url = "http://apitest.example"; // The base URL
														// for the API
	protected final String consumer;
	protected final String secret;

	public APIClient(String consumer, String secret, String username, String password) {

		this.consumer = consumer;
		this.secret = secret;

		if (password != null) {
			this.password = hashString(password);
		}

		this.username = username;
	}

	public APIClient(String URL, String consumer, String secret, String username, String password) {

		this.consumer = consumer;
		this.secret = secret;

		if (password != null) {
			this.password = hashString(password);
		}

		if (username != null) {
			this.username = username;
		}

		this.url = URL;
	}

	/**
	 * Constructor
	 * 
	 * @param consumer
	 *            The consumer key
	 * @param secret
	 *            The consumer secret
	 */
	public APIClient(String consumer, String secret) {
		this(consumer, secret, null, null);
	}

	/**
	 * Constructor
	 * 
	 * @param URL
	 *            The base URL for the API
	 * @param consumer
	 *            The consumer key
	 * @param secret
	 *            The consumer secret
	 */
	public APIClient(String URL, String consumer, String secret) {
		this(URL, consumer, secret, null, null);

	}

	/**
	 * Executes the APIRequest and returns the APIResponse
	 * 
	 * @param req
	 *            The APIRequest
	 * @return The APIResponse returned from executing the APIRequest
	 */
	public APIResponse execute(APIRequest req) throws NoTokenException {
		APIResponse resp;
		Map<String, String> params = createParamsMap();

		if (!isAuthenticated() && getUsername() != null && getPassword() != null) {
			internalLogin(createParamsMap(), null);

		}

		addDefaultParams(params, false);
		String response = internalExecute(params, req);
		resp = processResponse(req, response);

		if ((token == null) && (resp.getReturnCode() == ReturnCode.USER_TOKEN_DOES_NOT_EXIST)
				&& resp.getErrorMessage().matches(".*token invalid.*")) {
			throw new NoTokenException(
					"No token, APIClient has not logged in.... did you provide a username and password?");
		}

		return resp;

	}

	/**
	 * Process the data of an APIRequest and returns the appropriate APIResponse.
	 * 
	 * @param req
	 *            The APIRequest
	 * @param responseData
	 *            the raw response data
	 * @return the APIResponse corresponding to the raw response data
	 */
	private APIResponse processResponse(APIRequest req, String responseData) {

		APIResponse res = new BBComAPIResponse();

		try {
			JSONObject jsonObject = new JSONObject(responseData);

			res.setReturnCode(Integer.parseInt(jsonObject.getString("ret_code")));

			res.setErrorMessage(jsonObject.getString("err_msg"));

			if (((req != null) && req.getRequireRaw())) {
				// requested raw, so wrap in what looks like a data field
				res.setData("{\"data\":" + jsonObject.getString("data") + "}");
			} else {
				res.setData(jsonObject.getString("data"));
			}

			res.setRawData(responseData);

			if ((req != null) && (req.getEntityClass() != null)) {
				ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();

				res.setEntity(om.readValue(res.getData(), req.getEntityClass()));
			}

		} catch (JSONException e) {
			log.error("json exception", e);
			res.setErrorMessage("JSON Exception, " + e.getMessage());
			res.setReturnCode(ReturnCode.USER_TOKEN_DOES_NOT_EXIST);
		} catch (Exception e) {
			log.error("unexpected exception", e);
			res.setErrorMessage("Unexpected exception: " + e.getClass() + ": " + e.getMessage());
			res.setReturnCode(ReturnCode.USER_TOKEN_DOES_NOT_EXIST);
		}

		return res;

	}

	/**
	 * Sends a login request to the server.
	 * 
	 * @return The APIResponse returned from executing a Login request
	 */

	protected APIResponse internalLogin(Map<String, String> params, APIRequest req) {

		log.debug("Authenticating client");

		APIResponse rs;
		String out;

		if (req == null) {
			req = new BBComAPIRequest(Method.LOGIN, UserLogin.class);
		}

		req.setEntityClass(UserLogin.class);

		addDefaultParams(params, true);
		params.put("password", password);
		params.put("username", username);

		out = internalExecute(params, req);
		log.debug("Login raw response: " + out);
		rs = processResponse(req, out);
		token = getTokenFromResponse(out);

		if (token != null) {
			log.debug("Received valid token");
			setAuthenticated(true);
		} else {
			log.debug("Received invalid token : " + token);
			setAuthenticated(false);
		}

		return rs;
	}

	public APIResponse login(APIRequest req) {
		Map<String, String> params = createParamsMap();

		return internalLogin(params, req);
	}

	public APIResponse login() {
		return login(null);
	}

	protected Map<String, String> createParamsMap() {
		return new TreeMap<String, String>();
	}

	/**
	 * Executes the APIRequest and returns the string response
	 * 
	 * @param req
	 *            The APIRequest
	 * @return The string response returned from executing the APIRequest
	 */
	protected String internalExecute(Map<String, String> params, APIRequest req) {

		log.info("Executing request " + req.getMethod() + " against " + url);
		String urlString = url + req.getMethod();
		String rawAPIResponse = null;

		combineParams(params, req);

		HttpClient httpclient = new DefaultHttpClient();

		try {


			final HttpParams httpParameters = httpclient.getParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
			HttpConnectionParams.setSoTimeout(httpParameters, 20000);

			HttpPost httppost = new HttpPost(urlString);

			if (req.getRequestParams().get(RequestParam.USER_AGENT) == null) {
				req.getRequestParams().put(RequestParam.USER_AGENT, "Consumer: " + this.consumer);
			}

			for (Iterator<Entry<RequestParam, String>> i = req.getRequestParams().entrySet().iterator(); i.hasNext();) {
				Entry<RequestParam, String> entry = i.next();
				httpclient.getParams().setParameter(entry.getKey().paramName(), entry.getValue());
			}

			String signature = generateSignature(params);

			if (requiresMultiPart(req)) {
				MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				for (Iterator<?> ipa = params.entrySet().iterator(); ipa.hasNext();) {
					Entry<String, String> entry = (Entry<String, String>) ipa.next();
					if (entry.getKey().equalsIgnoreCase(Constants.FILE_UPLOAD_KEY)) {
						FileBody bin = new FileBody(new File(entry.getValue()));
						reqEntity.addPart(entry.getKey(), bin);
					} else {
						reqEntity.addPart(entry.getKey(), new StringBody(entry.getValue()));
					}
				}

				reqEntity.addPart(encode("signature"), new StringBody(encode(signature)));

				httppost.setEntity(reqEntity);

			} else {
				List<NameValuePair> formparams = new ArrayList<NameValuePair>();

				for (Iterator<?> ipa = params.entrySet().iterator(); ipa.hasNext();) {
					Entry<String, String> entry = (Entry<String, String>) ipa.next();
					formparams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
				}

				formparams.add(new BasicNameValuePair(encode("signature"), encode(signature)));

				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(formparams, ENCODING);
				httppost.setEntity(entity);
			}

			HttpResponse response = httpclient.execute(httppost);

			HttpEntity resEntity = response.getEntity();
			if (resEntity != null) {
				rawAPIResponse = EntityUtils.toString(resEntity);
			}

			log.debug("Raw API response: " + rawAPIResponse);

		} catch (IOException e) {
			log.error("IOException while fetching data for url " + urlString);
			log.debug("Received response: " + rawAPIResponse);
		} finally {
			httpclient.getConnectionManager().shutdown();
		}

		return rawAPIResponse;
	}

	/**
	 * Execute a request based on the APIRequest.
	 * 
	 * @param req
	 *            {@link APIRequest}
	 * @return the raw string response.
	 */
	public String executeRequest(APIRequest req) {
		return internalExecute(createParamsMap(), req);
	}

	private boolean requiresMultiPart(APIRequest req) {

		return (req.getMethod().equalsIgnoreCase(Method.PHOTOS_UPLOAD_PROFILE_PIC.methodName())
				|| req.getMethod().equalsIgnoreCase(Method.PHOTOS_UPLOAD_PROGRESS_PIC.methodName()) || req.getMethod()
				.equalsIgnoreCase(Method.GALLERY_UPLOAD_PHOTO.methodName())
				|| req.getMethod().equalsIgnoreCase(Method.PHOTOS_UPLOAD.methodName()));
	}

	/**
	 * Generates the signature for the request parameters
	 * 
	 * @param params
	 *            The request parameters
	 * @return The signature associated with the parameters
	 */

	private String generateSignature(Map<String, String> params) {

		StringBuilder sb = new StringBuilder();
		StringBuilder rawSigString = new StringBuilder();

		Set<Entry<String, String>> keys = params.entrySet();
		Iterator<?> i = keys.iterator();

		String amp = "&";

		while (i.hasNext()) {
			Entry<String, String> entry = (Entry<String, String>) i.next();

			if (!entry.getKey().equalsIgnoreCase(Constants.FILE_UPLOAD_KEY)) {
				rawSigString.append(entry.getKey());

				if (entry.getValue() != null) {
					rawSigString.append(entry.getValue());
				}

				sb.append(amp);
				sb.append(encode(entry.getKey())).append("=");

				if (entry.getValue() != null) {
					sb.append(encode(entry.getValue() + ""));
				}
			}
		}

		// remove & char at beginning of parameter string
		sb.replace(0, 1, "");
		log.debug("Hashing url: " + rawSigString.toString());
		String signature = hashUrl(rawSigString.toString());
		log.debug("Signature is: " + signature);
		log.debug("request params: " + sb.toString());
		return signature;
	}

	/**
	 * Computes signature for a given Url
	 * 
	 * @param url
	 *            The url
	 * @return The signature associated with the url
	 */

	private String hashUrl(String url) {

		String signable = secret + url;
		return hashString(signable);

	}

	public static String hashString(String stringToHash) {

		MessageDigest m;
		try {
			m = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			log.error("MD5 hashing algorithm not available");
			return null;
		}

		byte[] data = stringToHash.getBytes(Charset.forName(ENCODING));
		m.update(data, 0, data.length);
		BigInteger i = new BigInteger(1, m.digest());
		return String.format("%1$032X", i).toLowerCase();
	}

	/**
	 * Encodes a string to standard Api encoding format (UTF_8)
	 * 
	 * @param stringToEncode
	 *            String to encode
	 * @return encoded string
	 */
	private String encode(String stringToEncode) {
		String s = null;

		try {
			s = URLEncoder.encode(stringToEncode, ENCODING);
		} catch (UnsupportedEncodingException e) {
			log.error("Encoding format: " + ENCODING + " not supported");
		}

		return s;
	}

	private String getTokenFromResponse(String response) {
		String token = null;

		APIResponse apiResponse = processResponse(null, response);

		try {
			if (apiResponse.getReturnCode() == ReturnCode.SUCCESS) {
				token = new JSONObject(apiResponse.getData()).getString("token");
			}
		} catch (JSONException e) {
			log.error("json exception", e);
		}
		return token;

	}

	private void combineParams(Map<String, String> parameters, APIRequest req) {
		if (req != null) {
			Set<Entry<String, String>> keys = req.getParams().entrySet();
			Iterator<Entry<String, String>> keysIterator = keys.iterator();

			while (keysIterator.hasNext()) {
				Entry<String, String> entry = keysIterator.next();

				parameters.put(entry.getKey(), entry.getValue());
			}
		}
	}

	private void addDefaultParams(Map<String, String> parameters, boolean login) {
		Calendar gmtCal;
		Long nonce, timestamp;

		if (!login) {
			gmtCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
			timestamp = ((Long) (gmtCal.getTimeInMillis())) / 1000; // Time in
																	// seconds
																	// since
																	// epoch

			nonce = timestamp; // Nonce = timestamp
			parameters.put("timestamp", encode(timestamp.toString()));
			parameters.put("nonce", encode(nonce + ""));

			if (token == null) {
				log.debug("Token was null. Setting to string token.");
				parameters.put("token", "token");
			} else {
				parameters.put("token", token);
			}
		}

		parameters.put("consumer", consumer);
	}

	/**
	 * Returns the token associated with the APIClient
	 * 
	 * @return The token associated with the APIClient
	 */
	public String getToken() {
		return token;
	}

	/**
	 * Creates a client that is authenticated with the given token.
	 */
	public static APIClient createFromToken(String token, String consumerKey, String consumerSecret) {
		APIClient client = new APIClient(consumerKey, consumerSecret);
		client.token = token;
		log.debug("createFromToken client.token set");
		client.authenticated = true;
		return client;
	}

	/**
	 * Creates a client for the given base URL that is authenticated with the given token.
	 */
	public static APIClient createFromToken(String URL, String token, String consumerKey, String consumerSecret) {
		APIClient client = new APIClient(URL, consumerKey, consumerSecret);
		client.token = token;
		client.authenticated = true;
		return client;
	}

	/**
	 * Gets the password from the APIClient.
	 * 
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Sets the password for the APIClient.
	 * 
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		this.password = (password != null) ? hashString(password) : null;
	}

	/**
	 * Gets the username for the APIClient.
	 * 
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * Sets the username for the APIClient.
	 * 
	 * @param username
	 *            the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	public boolean isAuthenticated() {
		return authenticated;
	}

	public void setAuthenticated(boolean authenticated) {
		this.authenticated = authenticated;
	}

}
