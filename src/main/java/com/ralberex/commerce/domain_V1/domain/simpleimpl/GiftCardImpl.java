/*
 * Gift-card SKU that registers an "amount" property, stores the amount as text through setValue,
 * and reads it back as a Double through getDoublePropertyValue.
 */
package com.ralberex.commerce.domain_V1.domain.simpleimpl;

import com.ralberex.commerce.domain_V1.domain.GiftCard;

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
