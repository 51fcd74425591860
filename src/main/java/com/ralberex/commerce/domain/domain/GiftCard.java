/*
 * Gift card as a SKU; GIFT_CARD_AMOUNT names the amount property.
 */
package com.ralberex.commerce.domain.domain;

/**
 * Gift card class.
 * 
 *
 */
public interface GiftCard extends Sku{

	public static final String GIFT_CARD_AMOUNT = "amount";
	public Double getGiftCardAmount();
}
