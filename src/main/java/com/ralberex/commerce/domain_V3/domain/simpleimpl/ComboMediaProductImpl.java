/*
 * Implements comboMediaProduct by building on ProductImpl. The full constructor forwards all
 * twenty-four arguments unchanged and in order to the ProductImpl constructor. The no-argument
 * constructor uses ProductImpl's no-argument constructor. Nothing is added, so every Product
 * getter comes from ProductImpl.
 */
package com.ralberex.commerce.domain_V3.domain.simpleimpl;

import com.ralberex.commerce.domain_V3.domain.comboMediaProduct;

import java.util.List;

public class ComboMediaProductImpl extends ProductImpl implements comboMediaProduct{
	
	
	public ComboMediaProductImpl(String id, String name, String type, String brandName, String brandId,
            boolean discontinued, boolean available, String brandProductName, String description, 
            String briefDescription, String productUrl, String white70PxImgUrl, String white130PxImgUrl, 
            String white450PxImgUrl, String black70PxImgUrl, String black130PxImgUrl, 
            String black450PxImgUrl, String largeImageUrl, String startDate, 
            String endDate, String defaultSkuId, List<String> skuIds, List<String> awards, 
            Integer numberSoldInLast30Days){
		// The order must mirror ProductImpl's constructor; a swap between adjacent String
		// arguments would compile and store wrong values.
		super(id,name, type, brandName, brandId, discontinued, available, brandProductName, description, briefDescription, 
				productUrl, white70PxImgUrl, white130PxImgUrl,white450PxImgUrl, black70PxImgUrl,
				black130PxImgUrl, black450PxImgUrl, largeImageUrl, startDate, endDate, defaultSkuId, skuIds, awards, numberSoldInLast30Days);
		
	}

	public ComboMediaProductImpl(){
		super();
	}


}
