/*
 * Product variant with no properties of its own: both constructors only delegate to ProductImpl,
 * so it stores and reads its data exactly as the base product does.
 */
package com.ralberex.commerce.domain_V1.domain.simpleimpl;

import com.ralberex.commerce.domain_V1.domain.RedeemableProduct;

import java.util.List;

public class RedeemableProductImpl extends ProductImpl implements RedeemableProduct {

  public RedeemableProductImpl(String id, String name, String type, String brandName, String brandId, boolean discontinued,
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
   * Sets nothing; values come from the inherited setters after construction.
   */
  public RedeemableProductImpl() {

  }

}
