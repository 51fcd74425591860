/*
 * Product variant with no properties of its own: the full constructor hands every argument
 * unchanged to ProductImpl, which stores the scalar values as properties and keeps skuIds and
 * awards in fields.
 */
package com.ralberex.commerce.domain_V1.domain.simpleimpl;

import com.ralberex.commerce.domain_V1.domain.MediaProduct;

import java.util.List;

public class MediaProductImpl extends ProductImpl implements MediaProduct {

  public MediaProductImpl(String id, String name, String type, String brandName, String brandId, boolean discontinued,
      boolean available, String brandProductName, String description, String briefDescription,
      String productUrl, String white70PxImgUrl, String white130PxImgUrl, String white450PxImgUrl,
      String black70PxImgUrl, String black130PxImgUrl, String black450PxImgUrl, String largeImageUrl,
      String startDate, String endDate, String defaultSkuId, List<String> skuIds, List<String> awards,
      Integer numberSoldInLast30Days) {
    super(id, name, type, brandName, brandId, discontinued, available, brandProductName,
        description, briefDescription, productUrl, white70PxImgUrl, white130PxImgUrl, white450PxImgUrl,
        black70PxImgUrl, black130PxImgUrl, black450PxImgUrl, largeImageUrl, startDate, endDate, defaultSkuId, skuIds,
        awards, numberSoldInLast30Days);

  }

  /**
   * Sets nothing; fill the product through the inherited ProductImpl setters.
   */
  public MediaProductImpl() {

  }

}
