/*
 * Holds the details of a gym-join feed event. The constructor fixes the event type to GYM_JOIN
 * through the base class. Every other member is a getter or setter over one private field, with no
 * checks or conversions.
 */
package com.ralberex.api.entity.feed;

import com.ralberex.feedpersistence.entities.FeedEventType;

public class GymJoinedFeedEntity extends BaseFeedEntity {
	
	/**
	 * Kept as text; nothing here parses or validates it, so its format is whatever the caller
	 * sets.
	 */
	private String dateJoined;
	private String gymState;
	private Long gymId;
	private String gymName;
	private String gymCountry;
	private String gymCity;
	private int gymType;
	private String gymUrl;
	/**
	 * These numeric ids sit beside the text gymState and gymCountry values. The two forms are set
	 * independently, and nothing here keeps them in agreement.
	 */
	private int gymStateId;
	private int countryId;
	public GymJoinedFeedEntity() {
		super(FeedEventType.GYM_JOIN);
	}

	public Long getGymId() {
		return gymId;
	}

	public void setGymId(Long gymId) {
		this.gymId = gymId;
	}

	public String getGymName() {
		return gymName;
	}

	public void setGymName(String gymName) {
		this.gymName = gymName;
	}

	public String getGymState() {
		return gymState;
	}

	public void setGymState(String gymState) {
		this.gymState = gymState;
	}

	public String getDateJoined() {
		return dateJoined;
	}

	public void setDateJoined(String dateJoined) {
		this.dateJoined = dateJoined;
	}

	public String getGymCountry() {
		return gymCountry;
	}

	public void setGymCountry(String gymCountry) {
		this.gymCountry = gymCountry;
	}
	
	/**
	 * Writes the countryId field, even though the accessor pair is named gymCountryId.
	 */
	public void setGymCountryId(int countryId) {
		this.countryId = countryId;
	}
	
	public int getGymCountryId() {
		return countryId;
	}

	public String getGymCity() {
		return gymCity;
	}

	public void setGymCity(String gymCity) {
		this.gymCity = gymCity;
	}

	public int getGymType() {
		return gymType;
	}

	public void setGymType(int gymType) {
		this.gymType = gymType;
	}

	public String getGymUrl() {
		return gymUrl;
	}

	public void setGymUrl(String gymUrl) {
		this.gymUrl = gymUrl;
	}

	public int getGymStateId() {
		return gymStateId;
	}

	public void setGymStateId(int gymStateId) {
		this.gymStateId = gymStateId;
	}
}
