/*
 * Holds one API call's result: return code, error message, data payload, full raw text, and a
 * decoded entity that getEntity returns as the caller's chosen type.
 */
package com.ralberex.api;

import com.ralberex.api.type.ReturnCode;

public interface APIResponse {

	public ReturnCode getReturnCode();

	@Deprecated
	public void setReturnCode(int returnCode);

	public void setReturnCode(ReturnCode returnCode);

	public String getErrorMessage();

	public void setErrorMessage(String errorMessage);

	public String getData();

	public void setData(String data);

	public String getRawData();

	public void setRawData(String data);

	public <T> T getEntity();

	public void setEntity(Object entity);

}
