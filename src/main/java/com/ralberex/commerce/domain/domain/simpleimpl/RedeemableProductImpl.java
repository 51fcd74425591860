/*
 * Gives redeemable products exactly the keyed storage and accessors of ProductImpl, adding no
 * values or behavior of its own beyond implementing RedeemableProduct.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.domain.RedeemableProduct;

import java.util.List;

public class RedeemableProductImpl extends ProductImpl implements RedeemableProduct {


	
	/**
	 * Passes all twenty-five arguments to ProductImpl unchanged, so the same rule applies: the
	 * sales count and rating must be non-null.
	 */
	public RedeemableProductImpl(String id, String name, String type, String brandName, String brandId, boolean discontinued, boolean available, String brandProductName, String description, String briefDescription, String productUrl, String white70PxImgUrl, String white130PxImgUrl, String white450PxImgUrl, String black70PxImgUrl, String black130PxImgUrl, String black450PxImgUrl, String largeImageUrl, String startDate, String endDate, String defaultSkuId, List<String> skuIds, List<String> awards, Integer numberSoldInLast30Days, Double rating) {
		super(id, name, type, brandName, brandId, discontinued, available, brandProductName, description, briefDescription, productUrl, white70PxImgUrl, white130PxImgUrl, white450PxImgUrl, black70PxImgUrl, black130PxImgUrl, black450PxImgUrl, largeImageUrl, startDate, endDate, defaultSkuId, skuIds, awards, numberSoldInLast30Days, rating);
	}
	

	/**
	 * Starts with every value unset, for callers that fill it through the inherited setters.
	 */
	public RedeemableProductImpl() {
		super();
	}
}
