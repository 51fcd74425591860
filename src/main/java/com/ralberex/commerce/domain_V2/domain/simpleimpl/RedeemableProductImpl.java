/*
 * Redeemable product that adds no properties or behavior to ProductImpl; its constructors only
 * forward to the superclass.
 */
package com.ralberex.commerce.domain_V2.domain.simpleimpl;

import com.ralberex.commerce.domain_V2.domain.RedeemableProduct;

import java.util.List;

public class RedeemableProductImpl extends ProductImpl implements RedeemableProduct {
	
	/**
	 * Hands all twenty-four arguments to ProductImpl unchanged and in the same order; a null
	 * numberSoldInLast30Days fails there with NullPointerException.
	 */
	public RedeemableProductImpl(String id, String name, String type, String brandName, String brandId,
		boolean discontinued, boolean available, String brandProductName, String description,
		String briefDescription, String productUrl, String white70PxImgUrl, String white130PxImgUrl,
		String white450PxImgUrl, String black70PxImgUrl, String black130PxImgUrl, String black450PxImgUrl,
		String largeImageUrl, String startDate, String endDate, String defaultSkuId, List<String> skuIds,
		List<String> awards, Integer numberSoldInLast30Days) {
				
			super(id, name, type, brandName, brandId, discontinued, available, brandProductName, description,
					briefDescription, productUrl, white70PxImgUrl, white130PxImgUrl, white450PxImgUrl, black70PxImgUrl,
					black130PxImgUrl, black450PxImgUrl, largeImageUrl, startDate, endDate, defaultSkuId, skuIds, awards,
					numberSoldInLast30Days);
		}

	/**
	 * Leaves all values unset, to be filled later through the inherited setters.
	 */
	public RedeemableProductImpl() {}
}
