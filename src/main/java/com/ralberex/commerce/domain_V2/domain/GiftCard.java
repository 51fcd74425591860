/*
 * Sku subtype that exposes a gift card amount stored under the property "amount".
 */
package com.ralberex.commerce.domain_V2.domain;

public interface GiftCard extends Sku {

    public static final String GIFT_CARD_AMOUNT = "amount";

    public Double getGiftCardAmount();

}
