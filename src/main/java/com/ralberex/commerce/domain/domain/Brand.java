/*
 * Extends the category contract with a brand URL, a popularity score and awards, and adds
 * constants naming those properties.
 */
package com.ralberex.commerce.domain.domain;

/**
 * Brand class.
 * 
 *
 */
public interface Brand extends AtgCategory {

	public String getBrandUrl();

	public int getBrandPopularity();

	public String[] getBrandAwards();
	
	public static final String BRAND_URL = "brandUrl";
	public static final String BRAND_POPULARITY = "brandPopularity";
	public static final String AWARD_WINNER = "award";

}
