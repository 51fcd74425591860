/*
 * Clothing product that adds no fields or logic: both constructors delegate everything to
 * ProductImpl, and ClothingProduct only narrows the type.
 */
package com.ralberex.commerce.domain_V2.domain.simpleimpl;

import com.ralberex.commerce.domain_V2.domain.ClothingProduct;

import java.util.List;

public class ClothingProductImpl extends ProductImpl implements ClothingProduct {

    /**
     * Accepts all 24 product values and forwards them in the same order. Neighbouring parameters
     * share the String type, so a swapped argument here would still compile.
     */
    public ClothingProductImpl(final String id, final String name, final String type, final String brandName, final String brandId, 
                               final boolean discontinued, final boolean available, final String brandProductName, final String description, 
                               final String briefDescription, final String productUrl, final String white70PxImgUrl, 
                               final String white130PxImgUrl, final String white450PxImgUrl, final String black70PxImgUrl, final String black130PxImgUrl, 
                               final String black450PxImgUrl, final String largeImageUrl, final String startDate, final String endDate, final String defaultSkuId, 
                               final List<String> skuIds, final List<String> awards, final Integer numberSoldInLast30Days) { 
        super(id, name, type, brandName, brandId, discontinued, available, brandProductName, description, briefDescription, productUrl, 
        white70PxImgUrl, white130PxImgUrl, white450PxImgUrl, black70PxImgUrl, black130PxImgUrl, black450PxImgUrl, largeImageUrl, 
        startDate, endDate, defaultSkuId, skuIds, awards, numberSoldInLast30Days);
    }

    /**
     * No-argument form that relies on ProductImpl's no-argument constructor for its initial state.
     */
    public ClothingProductImpl() {
    }

}
