/*
 * Defines the base contract that every product kind extends: identity, text, brand, rating, image
 * URLs, availability dates and the product's SKUs. Each getter is paired with a string constant
 * below that holds the matching property name.
 */
package com.ralberex.commerce.domain.domain;

import com.ralberex.commerce.domain.DomainException;

import java.util.List;

/**
 * The base Commerce Domain Product. All product classes will
 * extend this class.
 * 
 *
 */
public interface Product extends BaseDomainModel {

	public String getId();

	public String getName();

	public String getProductUrl();

	public String getDescription();

	public String getLargeImageUrl();

	public Double getRating();

	public String getType();

	public String getBrandName();

	public String getBrandId();

	public String getBrandProductName();

	/**
	 * Image URLs come in black and white variants at 450, 130 and 70 px. That makes six getters,
	 * matching the six *_IMAGE_URL constants.
	 */
	public String getBlack450PxImgUrl();

	public String getBlack130PxImgUrl();

	public String getBlack70PxImgUrl();

	public String getWhite450PxImgUrl();

	public String getWhite130PxImgUrl();

	public String getWhite70PxImgUrl();

	public String getBriefDescription();

	/**
	 * Availability, the start and end dates, and discontinued status are the only getters here
	 * declared to throw DomainException.
	 */
	public boolean isAvailable() throws DomainException;

	/**
	 * The start and end dates are returned as String rather than Date.
	 */
	public String getStartDate() throws DomainException;

	public String getEndDate() throws DomainException;

	public List<String> getSkuIds();

	public String getDefaultSkuId();

	public List<String> getAwards();

	public boolean isDiscontinued() throws DomainException;

	/**
	 * Boxed Integer here and Double for getRating let an implementation return null for an unset
	 * value.
	 */
	public Integer getNumberSoldInLast30Days();

	/* COMMERCE RESTRICTION PROPERTIES */
	public static final String PRODUCT_TYPE = "type";
	/**
	 * The ID and name property strings are the same as AtgCategory's ID and NAME.
	 */
	public static final String PRODUCT_ID = "id";
	public static final String PRODUCT_NAME = "name";
	public static final String PRODUCT_URL = "productUrl";
	public static final String DESCRIPTION = "description";
	public static final String LARGE_IMAGE_URL = "largeImageUrl";
	public static final String BLACK450PX_IMAGE_URL = "black450PxImgUrl";
	public static final String BLACK130PX_IMAGE_URL = "black130PxImgUrl";
	public static final String BLACK70PX_IMAGE_URL = "black70PxImgUrl";
	public static final String WHITE450PX_IMAGE_URL = "white450PxImgUrl";
	public static final String WHITE130PX_IMAGE_URL = "white130PxImgUrl";
	public static final String WHITE70PX_IMAGE_URL = "white70PxImgUrl";
	public static final String BRIEF_DESCRIPTION = "briefDescription";
	public static final String PRODUCT_AWARDS = "awards";
	public static final String RATING = "rating";
	public static final String BRAND_ID = "brandId";
	public static final String BRAND_NAME = "brandName";
	public static final String BRAND_PRODUCT_NAME = "brandProductName";
	public static final String AVAILABLE = "available";
	public static final String START_DATE = "startDate";
	public static final String END_DATE = "endDate";
	public static final String DISCONTINUED = "discontinued";
	/**
	 * FIRST_AVAILABLE_SKU has no matching getter in this interface.
	 */
	public static final String FIRST_AVAILABLE_SKU = "firstAvailableSku";
	public static final String SKU_IDS = "skuIds";
	public static final String DEFAULT_SKU_ID = "defaultSkuId";

	public static final String NUMBER_SOLD_IN_LAST_30_DAYS = "numberSoldInLast30Days";
}
