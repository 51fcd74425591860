/*
 * Concrete accessory product with no behavior of its own: the full constructor forwards every
 * value to ProductImpl, and the no-arg one runs only ProductImpl's no-arg constructor, so all
 * storage and getters come from the superclass.
 */
package com.ralberex.commerce.domain_V1.domain.simpleimpl;

import com.ralberex.commerce.domain_V1.domain.AccessoryProduct;

import java.util.List;

public class AccessoryProductImpl extends ProductImpl implements AccessoryProduct {
	/**
	 * Arguments pass through unchanged and in the same order; discontinued comes before available,
	 * and swapping those two booleans would still compile.
	 */
	public AccessoryProductImpl(String id, String name, String type, String brandName, String brandId,
								boolean discontinued, boolean available, String brandProductName,
								String description, String briefDescription, String productUrl,
								String white70PxImgUrl, String white130PxImgUrl, String white450PxImgUrl,
								String black70pxImgUrl, String black130pxImgUrl, String black450pxImgUrl,
								String largeImageUrl, String startDate, String endDate, String defaultSkuId, List<String> skuIds,
                                List<String> awards, Integer numberSoldInLast30Days) {
        super(id, name, type, brandName, brandId, discontinued, available, brandProductName, description, briefDescription, productUrl,
                white70PxImgUrl, white130PxImgUrl, white450PxImgUrl, black70pxImgUrl, black130pxImgUrl, black450pxImgUrl,
                largeImageUrl, startDate, endDate, defaultSkuId, skuIds, awards, numberSoldInLast30Days);
	}

	public AccessoryProductImpl() {
	}
}
