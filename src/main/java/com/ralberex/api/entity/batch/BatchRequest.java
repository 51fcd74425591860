/*
 * Serializable holder for a set of API requests keyed by string, plus a date; the map is stored
 * and returned by reference, with no copy.
 */
package com.ralberex.api.entity.batch;

import com.ralberex.api.APIRequest;
import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class BatchRequest implements Serializable, IMappedApiEntity {
	private Map<String, APIRequest> requests;
	private Date date;
	
	/**
	 * This accessor pair exposes the requests field under the name apiRequests.
	 */
	public Map<String, APIRequest> getApiRequests() {
		return requests;
	}

	public void setApiRequests(Map<String, APIRequest> apiRequests) {
		this.requests = apiRequests;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
