/*
 * Serializable wrapper around a list of body groups.
 */
package com.ralberex.api.entity.bodygroups;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class BodyGroups implements Serializable, IMappedApiEntity {
	/**
	 * Jackson maps this field to the JSON key "groups" rather than to the field name.
	 */
	@JsonProperty("groups")
	private List<BodyGroup> userGroupList;

	
	public List<BodyGroup> getUserGroups() {
		return userGroupList;
	}

	public void setUserGroups(List<BodyGroup> userGroups) {
		this.userGroupList= userGroups;
	}

}
