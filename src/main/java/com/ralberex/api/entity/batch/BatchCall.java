/*
 * Generic holder that pairs one payload of any type with a string call identifier, both freely
 * settable.
 */
package com.ralberex.api.entity.batch;

public class BatchCall<T> {
	private T data;
	private String callId;


	public String getCallId() {
		return callId;
	}
	public void setCallId(String callId) {
		this.callId = callId;
	}
	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
