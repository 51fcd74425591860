/*
 * Gift-card SKU that adds an amount, stored as text under the property name "amount" and read back
 * as a Double through getDoublePropertyValue.
 */
package com.ralberex.commerce.domain_V3.domain.simpleimpl;

import com.ralberex.commerce.domain_V3.domain.GiftCard;

public class GiftCardImpl extends SkuImpl implements GiftCard {

	private double giftCardAmount;
	
	static {
		getProperties().add("amount");
	}
	
	@Override
    public Double getGiftCardAmount() {
		return getDoublePropertyValue("amount");
    }
	
	public void setGiftCardAmount(String amount) {
		setValue("amount", amount); 
	}

}
