/*
 * Holds the repository item-descriptor names that select each product and SKU kind. Combo, plain
 * and redeemable products each have their own descriptor, and SKU kinds are listed separately.
 */
package com.ralberex.commerce.domain.domain;

public interface CommerceApiConstants {

	/*
	 * Item Descriptors in REPOSITORY
	 */
	public static final String REDEEMABLE_PRODUCT = "redeemableProduct";

	/**
	 * Each combo descriptor is a separate string from its plain counterpart below, for example
	 * comboAccessoryProduct versus accessoryProduct.
	 */
	public static final String COMBO_MEDIA_PRODUCT = "comboMediaProduct";
	public static final String COMBO_ACCESSORY_PRODUCT = "comboAccessoryProduct";
	public static final String COMBO_CLOTHING_PRODUCT = "comboClothingProduct";
	public static final String COMBO_SUPPLEMENT_PRODUCT = "comboSupplementProduct";

	public static final String ACCESSORY_PRODUCT = "accessoryProduct";
	public static final String MEDIA_PRODUCT = "mediaProduct";
	public static final String SUPPLEMENT_PRODUCT = "supplementProduct";
	public static final String CLOTHING_PRODUCT = "clothingProduct";
	public static final String REDEEMABLE_SKU = "redeemableSku";
	public static final String MEDIA_SKU = "mediaSku";
	//gift cards, gift subscriptions and bounty redemption will all be redeemable
 	//products and skus
	public static final String ACCESSORY_SKU = "accessorySku";
	public static final String SUPPLEMENT_SKU = "supplementSku";
	/**
	 * CONFIGURABLE_SKU has no matching product descriptor in this list.
	 */
	public static final String CONFIGURABLE_SKU = "configurableSku";
	public static final String CLOTHING_SKU = "clothingSku";
}
