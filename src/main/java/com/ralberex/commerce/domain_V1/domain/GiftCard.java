/*
 * Sku subtype with a Double amount and its property key constant.
 */
package com.ralberex.commerce.domain_V1.domain;

public interface GiftCard extends Sku {
	public static final String GIFT_CARD_AMOUNT = "amount";
	public Double getGiftCardAmount();
}
