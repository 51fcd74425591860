/*
 * Clothing SKU keeping its color and size in the inherited property map: setters write through
 * setValue and getters read through getPropertyValue, so an unset value reads as empty.
 */
package com.ralberex.commerce.domain_V1.domain.simpleimpl;

import com.ralberex.commerce.domain_V1.domain.ClothingSku;

public class ClothingSkuImpl extends SkuImpl implements ClothingSku {

    static {
        // AccessorySkuImpl registers the same two names, so the shared list can hold each one
        // twice; hasProperty checks with contains, so it is unaffected.
        getProperties().add(COLOR);
        getProperties().add(SIZE);
    }
	private String color;

	private String size;

	@Override
	public String getColor() {
		return getPropertyValue(COLOR);
	}

	@Override
	public String getSize() {
		return getPropertyValue(SIZE);
	}

    public void setColor(String color) {
        setValue(COLOR, color);
    }

    public void setSize(String size) {
        setValue(SIZE,size);
    }
}
