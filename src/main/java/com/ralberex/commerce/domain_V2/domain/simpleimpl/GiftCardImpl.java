/*
 * Gift-card SKU that adds an amount property, which the setter stores as text and the getter reads
 * back through the inherited Double accessor.
 */
package com.ralberex.commerce.domain_V2.domain.simpleimpl;

import com.ralberex.commerce.domain_V2.domain.GiftCard;

public class GiftCardImpl extends SkuImpl implements GiftCard {
	
	static { 
		getProperties().add("amount");
	}
	
	private double giftCardAmount;
	
	@Override
	public Double getGiftCardAmount() {
		return getDoublePropertyValue("amount");
	}
	
	public void setGiftCardAmount(String amount) {
		this.setValue("amount", amount);
	}

}
