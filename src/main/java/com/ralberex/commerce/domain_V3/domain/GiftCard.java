package com.ralberex.commerce.domain_V3.domain;

//TODO: Need to validate what are the interfaces and fields needed.

public interface GiftCard extends Sku {

	//TODO: this constant needs to be defined once and once only, 
	//      but for the moment, the convention is to make them all public but not inherit 
	//      across interfaces.
	public static final String GIFT_CARD_AMOUNT = "amount";
	
	/**
	 * Not null.
	 * @return gift card amount value.
	 */
	public Double getGiftCardAmount();
}
