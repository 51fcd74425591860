/*
 * A gift card SKU whose amount is stored as text under "amount" with no check and parsed on every
 * read. For example, "25.50" reads back as 25.5, while non-numeric text fails only at that later
 * read.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.domain.GiftCard;

public class GiftCardImpl extends SkuImpl implements GiftCard {
	private double giftCardAmount;
	
	static{
		getProperties().add("amount");
	}
	
	public Double getGiftCardAmount() {
		return getDoublePropertyValue("amount");
	}

	public void setGiftCardAmount(String amount){
		setValue("amount",amount);
	}
}
