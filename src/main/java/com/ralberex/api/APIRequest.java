/*
 * Contract for an API request: the method name, an optional entity class for decoding the
 * response, a raw-data flag, sorted TreeMap parameters merged into the request body, and
 * per-request settings keyed by RequestParam.
 */
package com.ralberex.api;

import com.ralberex.api.type.RequestParam;

import java.util.Map;
import java.util.TreeMap;

public interface APIRequest {
	public String getMethod();

	public void setMethod(String method);

	public void setMethod(Method method);

	public Class getEntityClass();

	public void setEntityClass(Class entityClass);

	public boolean getRequireRaw();

	public void setRequireRaw(boolean value);

	public void addParam(String name, String value);

	public TreeMap<String, String> getParams();

	public void setParams(TreeMap<String, String> pairs);

	public Map<RequestParam, String> getRequestParams();

	public void setRequestParams(Map<RequestParam, String> params);
}
