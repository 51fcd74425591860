/*
 * Clothing product built on ProductImpl. The full constructor passes all twenty-four arguments
 * unchanged and in order to ProductImpl. The no-argument constructor delegates to ProductImpl's
 * no-argument constructor. No field or method is added, so every getter comes from ProductImpl.
 */
package com.ralberex.commerce.domain_V3.domain.simpleimpl;

import com.ralberex.commerce.domain_V3.domain.ClothingProduct;

import java.util.List;

public class ClothingProductImpl extends ProductImpl implements ClothingProduct{
	
	public ClothingProductImpl(String id, String name, String type, String brandName, String brandId,
            boolean discontinued, boolean available, String brandProductName, String description, 
            String briefDescription, String productUrl, String white70PxImgUrl, String white130PxImgUrl, 
            String white450PxImgUrl, String black70PxImgUrl, String black130PxImgUrl, 
            String black450PxImgUrl, String largeImageUrl, String startDate, 
            String endDate, String defaultSkuId, List<String> skuIds, List<String> awards, 
            Integer numberSoldInLast30Days){
		// The order must match ProductImpl's constructor exactly; productUrl comes right after
		// briefDescription, not in getter order.
		super(id,name, type, brandName, brandId, discontinued, available, brandProductName, description, briefDescription, 
				productUrl, white70PxImgUrl, white130PxImgUrl,white450PxImgUrl, black70PxImgUrl,
				black130PxImgUrl, black450PxImgUrl, largeImageUrl, startDate, endDate, defaultSkuId, skuIds, awards, numberSoldInLast30Days);
		
	}

	public ClothingProductImpl(){
		super();
	}


}
