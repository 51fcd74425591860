package com.ralberex.api;

import com.ralberex.api.type.ReturnCode;

/**
 * The answer of one API call: the return code and error message of the JSON envelope, its data
 * (as JSON text) and the entity that data maps to.
 */
public class BBComAPIResponse implements APIResponse {

	private ReturnCode returnCode;
	private String errorMessage;
	private String data;
	private String rawData;
	private Object entity;
	private String className;

	public BBComAPIResponse() {
	}

	public BBComAPIResponse(ReturnCode returnCode, String errorMessage, Object entity) {
		this.returnCode = returnCode;
		this.errorMessage = errorMessage;
		this.entity = entity;
	}

	public ReturnCode getReturnCode() {
		return returnCode;
	}

	@Deprecated
	public void setReturnCode(int returnCode) {
		this.returnCode = ReturnCode.lookup(returnCode);
	}

	public void setReturnCode(ReturnCode returnCode) {
		this.returnCode = returnCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getRawData() {
		return rawData;
	}

	public void setRawData(String rawData) {
		this.rawData = rawData;
	}

	@SuppressWarnings("unchecked")
	public <T> T getEntity() {
		return (T) entity;
	}

	public void setEntity(Object entity) {
		this.entity = entity;
	}

	/** Records the name of the entity's class, for answers kept apart from their request. */
	public void setClassName(String className) {
		this.className = className;
	}
}
