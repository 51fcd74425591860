/*
 * A media product type that adds no state or property names. Both constructors simply delegate to
 * ProductImpl.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.domain.MediaProduct;

import java.util.List;

public class MediaProductImpl extends ProductImpl implements MediaProduct {

    /**
     * Hands all 25 arguments to ProductImpl in the same positional order. Since runs of adjacent
     * parameters are Strings, a swap compiles unnoticed, so callers must match this order exactly.
     */
    public MediaProductImpl(String id, String name, String type, String brandName, String brandId, boolean discontinued,
            boolean available, String brandProductName, String description, String briefDescription, String productUrl,
            String white70PxImgUrl, String white130PxImgUrl, String white450PxImgUrl, String black70PxImgUrl,
            String black130PxImgUrl, String black450PxImgUrl, String largeImageUrl, String startDate, String endDate,
            String defaultSkuId, List<String> skuIds, List<String> awards, Integer numberSoldInLast30Days,
            Double rating) {
        super(id, name, type, brandName, brandId, discontinued, available, brandProductName, description,
                briefDescription, productUrl, white70PxImgUrl, white130PxImgUrl, white450PxImgUrl, black70PxImgUrl,
                black130PxImgUrl, black450PxImgUrl, largeImageUrl, startDate, endDate, defaultSkuId, skuIds,
                awards, numberSoldInLast30Days, rating);
    }
    
    /**
     * Sets nothing itself; every value is filled later through setters.
     */
    public MediaProductImpl() {
    	
    }

}
