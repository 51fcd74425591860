package com.ralberex.commerce.domain.domain;

import java.util.Map;

/**
 * Sku Group. Combination of products can be varied. To represent a combination
 * of other products, this class is created. Eg Combination of
 * Products(Creatine + BCAA + Arginine + Vitamin C) with variation in
 * products(Creatine by Allmax Nutrition + BCAA by Cellucor + Vitamin C by
 * USNutrition + Arginine by Alpha Science)
 * 
 */
public interface SkuGroup extends BaseDomainModel {
	
	
	/*
	 * Different property names.
	 */
	public static final String SKU_ID = "id";
	/**
	 * The SKU's own id uses key "id"; PRODUCT_ID names the product key separately.
	 */
	public static final String PRODUCT_ID = "productId";
	/**
	 * Display size is kept in three forms: plain, metric and imperial.
	 */
	public static final String SKU_DISPLAY_SIZE = "skuDisplaySize";
	public static final String SKU_DISPLAY_SIZE_METRIC = "skuDisplaySizeMetric";
	public static final String SKU_DISPLAY_SIZE_IMPERIAL = "skuDisplaySizeImperial";
	public static final String PRICE = "price";
	public static final String AVAILABLE = "available";
	public static final String VIOLATOR = "violator";
	public static final String PRODUCT_URL = "productUrl";
	public static final String DISALLOWED_COUNTRIES = "disallowedCountries";
	public static final String BRIEF_DESCRIPTION = "briefDescription";
	public static final String LARGE_IMAGE_URL = "largeImageUrl";
	public static final String BLACK450PX_IMAGE_URL = "black450PxImgUrl";
	public static final String BLACK130PX_IMAGE_URL = "black130PxImgUrl";
	public static final String BLACK70PX_IMAGE_URL = "black70PxImgUrl";
	public static final String WHITE450PX_IMAGE_URL = "white450PxImgUrl";
	public static final String WHITE130PX_IMAGE_URL = "white130PxImgUrl";
	public static final String WHITE70PX_IMAGE_URL = "white70PxImgUrl";
	/**
	 * BRAND_PRODUCT_NAME uses the key "name", unlike Product, where the brand product name has its
	 * own key.
	 */
	public static final String BRAND_PRODUCT_NAME = "name";
	/**
	 * Same key as Product.RATING.
	 */
	public static final String PRODUCT_RATING = "rating";

	public String getId();
	
	public String getProductId();

	public String getSkuDisplaySize();

	public String getSkuDisplaySizeMetric();

	public String getSkuDisplaySizeImperial();

	/**
	 * Price is an untyped Map rather than a single number.
	 */
	public Map getPrice();

	public Double getRating();

	/**
	 * Unlike Product.isAvailable, this declares no DomainException.
	 */
	public boolean isAvailable();

	public String[] getViolator();

	public String getProductUrl();

	public String[] getDisallowedCountries();

	public String getBriefDescription();

	public String getLargeImageUrl();

	public String getBlack450PxImgUrl();

	public String getBlack130PxImgUrl();

	public String getBlack70PxImgUrl();

	public String getWhite450PxImgUrl();

	public String getWhite130PxImgUrl();

	public String getWhite70PxImgUrl();

	public String getName();

	// TODO may have to add the media related objects here. Based on the
	// response.

}
