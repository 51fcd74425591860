/*
 * Media product type that adds no data of its own. The full constructor forwards every argument
 * unchanged to ProductImpl, and the no-argument constructor leaves all properties unset for the
 * inherited setters.
 */
package com.ralberex.commerce.domain_V3.domain.simpleimpl;

import com.ralberex.commerce.domain_V3.domain.MediaProduct;

import java.util.List;

public class MediaProductImpl extends ProductImpl implements MediaProduct {

	public MediaProductImpl(String id, String name, String productType, String brandName, String brandId,
				boolean discontinued,	boolean available, String brandProductName, String description, String briefDescription, String productUrl,
				String white70PxImgUrl, String white130PxImgUrl, String white450PxImgUrl, String black70PxImgUrl,
				String black130PxImgUrl, String black450PxImgUrl, String largeImageUrl, String startDate, String endDate,
				String defaultSkuId, List<String> skus, List<String> awards, Integer numberSoldInLast30Days) {

			// The argument order must match ProductImpl's constructor exactly. Most parameters are
			// Strings, so swapping two of them still compiles but stores the values under the
			// wrong names.
			super(id, name, productType, brandName, brandId, discontinued, available, brandProductName,
					description, briefDescription, productUrl, white70PxImgUrl, white130PxImgUrl, white450PxImgUrl,
					black70PxImgUrl, black130PxImgUrl, black450PxImgUrl, largeImageUrl, startDate, endDate, defaultSkuId, skus, awards,
					numberSoldInLast30Days);
		}
	
	public MediaProductImpl() {
    }
}
