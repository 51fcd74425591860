/*
 * Contract for a catalog product: id, name, type, brand, the discontinued and available flags,
 * descriptive texts, seven image URLs, start and end dates, SKU ids with a default SKU, awards and
 * recent sales. Most string constants are the property names behind the matching getters. The two
 * flag getters and the two date getters are the only ones that declare DomainException, so a
 * caller that reads only names or URLs needs no handler.
 */
package com.ralberex.commerce.domain_V2.domain;

import com.ralberex.commerce.domain_V2.DomainException;

import java.util.List;

public interface Product extends BaseDomainModel {

    public static final String PRODUCT_ID = "id";

    public static final String PRODUCT_NAME = "name";

    public static final String PRODUCT_TYPE = "type";

    public static final String BRAND_NAME = "brandName";

    public static final String BRAND_ID = "brandId";

    public static final String DISCONTINUED = "discontinued";

    public static final String AVAILABLE = "available";

    public static final String BRAND_PRODUCT_NAME = "brandProductName";

    public static final String DESCRIPTION = "description";

    public static final String BRIEF_DESCRIPTION = "briefDescription";

    public static final String PRODUCT_URL = "productUrl";

    /**
     * Six URL names: white and black variants at 70, 130 and 450 px, each with its own getter
     * below.
     */
    public static final String WHITE70PX_IMAGE_URL = "white70PxImgUrl";

    public static final String WHITE130PX_IMAGE_URL = "white130PxImgUrl";

    public static final String WHITE450PX_IMAGE_URL = "white450PxImgUrl";

    public static final String BLACK70PX_IMAGE_URL = "black70PxImgUrl";

    public static final String BLACK130PX_IMAGE_URL = "black130PxImgUrl";

    public static final String BLACK450PX_IMAGE_URL = "black450PxImgUrl";

    public static final String LARGE_IMAGE_URL = "largeImageUrl";

    public static final String START_DATE = "startDate";

    public static final String END_DATE = "endDate";

    public static final String DEFAULT_SKU_ID = "defaultSkuId";

    public static final String SKU_IDS = "skuIds";

    public static final String PRODUCT_AWARDS = "awards";

    public static final String NUMBER_SOLD_IN_LAST_30_DAYS = "numberSoldInLast30Days";

    /**
     * No getter on this interface reads this name.
     */
    public static final String FIRST_AVAILABLE_SKU = "firstAvailableSku";

    /**
     * From here to REDEEMABLE_PRODUCT, the values repeat Product subtype names, such as
     * supplementProduct for SupplementProduct, and do not name a getter.
     */
    public static final String SUPPLEMENT_PRODUCT = "supplementProduct";

    public static final String COMBO_SUPPLEMENT_PRODUCT = "comboSupplementProduct";

    public static final String MEDIA_PRODUCT = "mediaProduct";

    public static final String COMBO_MEDIA_PRODUCT = "comboMediaProduct";

    public static final String ACCESSORY_PRODUCT = "accessoryProduct";

    public static final String COMBO_ACCESSORY_PRODUCT = "comboAccessoryProduct";

    public static final String CLOTHING_PRODUCT = "clothingProduct";

    public static final String COMBO_CLOTHING_PRODUCT = "comboClothingProduct";

    public static final String REDEEMABLE_PRODUCT = "redeemableProduct";

    public String getId();

    public String getName();

    public String getType();

    public String getBrandName();

    public String getBrandId();

    /**
     * These return primitive booleans, yet reading them can still throw DomainException.
     */
    public boolean isDiscontinued() throws DomainException;

    public boolean isAvailable() throws DomainException;

    public String getBrandProductName();

    public String getDescription();

    public String getBriefDescription();

    public String getProductUrl();

    public String getWhite70PxImgUrl();

    public String getWhite130PxImgUrl();

    public String getWhite450PxImgUrl();

    public String getBlack70PxImgUrl();

    public String getBlack130PxImgUrl();

    public String getBlack450PxImgUrl();

    public String getLargeImageUrl();

    /**
     * Dates come back as strings, not as Date or Timestamp, and can fail with DomainException.
     */
    public String getStartDate() throws DomainException;

    public String getEndDate() throws DomainException;

    public List<String> getSkuIds();

    /**
     * A single SKU id, kept separate from the getSkuIds list.
     */
    public String getDefaultSkuId();

    public List<String> getAwards();

    public Integer getNumberSoldInLast30Days();

}
