package com.ralberex.api;

import com.ralberex.api.type.RequestParam;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class BBComAPIRequest implements APIRequest {

	// The parameters associated with the APIRequest
	protected TreeMap<String, String> params = new TreeMap<String, String>();
	protected boolean requireRaw = false;
	protected Map<RequestParam, String> requestParams = new HashMap<RequestParam, String>();
	protected String requestMethod;
	protected Class entityClass;

	/**
	 * Constructor
	 */
	public BBComAPIRequest() {
		// intentionally blank
	}

	/**
	 * Constructor
	 * 
	 * @param requestMethod
	 *            The method of the APIRequest
	 */
	public BBComAPIRequest(String requestMethod) {
		this.requestMethod = requestMethod;
	}

	/**
	 * Constructor
	 * 
	 * @param requestMethod
	 *            The method of the APIRequest
	 * @param entityClass
	 *            The class of the entity expected in the APIResponse
	 */
	public BBComAPIRequest(String requestMethod, Class entityClass) {
		this.requestMethod = requestMethod;
		this.entityClass = entityClass;
	}

	/**
	 * Constructor
	 * 
	 * @param requestMethod
	 *            The method of the APIRequest
	 * @param entityClass
	 *            The class of the entity expected in the APIResponse
	 * @param requireRaw
	 *            set to true to also place the raw json data into the response
	 */
	public BBComAPIRequest(String requestMethod, Class entityClass, boolean requireRaw) {
		this.requestMethod = requestMethod;
		this.entityClass = entityClass;
		this.requireRaw = requireRaw;
	}

	/**
	 * Constructor
	 * 
	 * @param requestMethod
	 *            The method of the APIRequest
	 */
	public BBComAPIRequest(Method requestMethod) {
		this(requestMethod.methodName());
	}

	/**
	 * Constructor
	 * 
	 * @param requestMethod
	 *            The method of the APIRequest
	 * @param entityClass
	 *            The class of the entity expected in the APIResponse
	 */
	public BBComAPIRequest(Method requestMethod, Class entityClass) {
		this(requestMethod.methodName(), entityClass);
	}

	/**
	 * Constructor
	 * 
	 * @param requestMethod
	 *            The method of the APIRequest
	 * @param entityClass
	 *            The class of the entity expected in the APIResponse
	 * @param requireRaw
	 *            set to true to also place the raw json data into the response
	 */
	public BBComAPIRequest(Method requestMethod, Class entityClass, boolean requireRaw) {
		this(requestMethod.methodName(), entityClass, requireRaw);
	}

	/**
	 * @return the requestMethod
	 */
	public String getMethod() {
		return requestMethod;
	}

	/**
	 * sets the {@link #requestMethod}
	 */
	public void setMethod(String method) {
		this.requestMethod = method;
	}

	/**
	 * sets the {@link #requestMethod}
	 */
	public void setMethod(Method method) {
		this.setMethod(method.methodName());
	}

	/**
	 * gets the {@link #entityClass}
	 */
	public Class getEntityClass() {
		return entityClass;
	}

	/**
	 * sets the {@link #entityClass}
	 */
	public void setEntityClass(Class entityClass) {
		this.entityClass = entityClass;
	}

	/**
	 * gets the {@link #requireRaw} flag
	 */
	public boolean getRequireRaw() {
		return requireRaw;
	}

	/**
	 * sets the {@link #requireRaw} flag
	 */
	public void setRequireRaw(boolean value) {
		this.requireRaw = value;
	}

	/**
	 * Adds a parameter to the APIRequest
	 * 
	 * @param name
	 *            The Parameter name
	 * @param value
	 *            The Parameter value
	 */
	public void addParam(String name, String value) {
		this.params.put(name, value);
	}

	/**
	 * @return the params
	 */
	public TreeMap<String, String> getParams() {
		return params;
	}

	/**
	 * @param params
	 *            the params to set
	 */
	public void setParams(TreeMap<String, String> params) {
		this.params = params;
	}

	/**
	 * @return the requestParams
	 */
	public Map<RequestParam, String> getRequestParams() {
		return requestParams;
	}

	/**
	 * @param requestParams
	 *            the requestParams to set
	 */
	public void setRequestParams(Map<RequestParam, String> requestParams) {
		this.requestParams = requestParams;
	}

}
