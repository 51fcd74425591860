/*
 * Brand contract whose constants name the property keys behind each getter; popularity is exposed
 * only as a doubled int, not as the raw value.
 */
package com.ralberex.commerce.domain_V3.domain;

public interface Brand extends BaseDomainModel {
	
	public static final String NAME = "name";
	public static final String DESCRIPTION = "description";
	public static final String BRAND_URL = "brandUrl";
	public static final String BRAND_POPULARITY_TIMES_TWO = "brandPopularityTimesTwo";
	public static final String ID = "id";

	public String getName();
	public String getDescription();
	public String getBrandUrl();
	public int getBrandPopularityTimesTwo();
	public String getId();
}
