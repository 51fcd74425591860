/*
 * Serializable holder that maps string keys to API responses; the map reference is stored and
 * handed back as is, with no copy or null check.
 */
package com.ralberex.api.entity.batch;

import com.ralberex.api.BBComAPIResponse;
import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.Map;

public class BatchResponse implements Serializable, IMappedApiEntity {

	private Map<String, BBComAPIResponse> responseList;

	public Map<String, BBComAPIResponse> getResponseList() {
		return responseList;
	}

	public void setResponseList(Map<String, BBComAPIResponse> responseList) {
		this.responseList = responseList;
	}

}
