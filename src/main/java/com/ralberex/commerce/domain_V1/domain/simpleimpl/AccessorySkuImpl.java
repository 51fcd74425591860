/*
 * Accessory SKU keeping its color and size in the inherited property map: setters write through
 * setValue and getters read through getPropertyValue, so an unset value reads as empty.
 */
package com.ralberex.commerce.domain_V1.domain.simpleimpl;

import com.ralberex.commerce.domain_V1.domain.AccessorySku;

public class AccessorySkuImpl extends SkuImpl implements AccessorySku {
    static {
        // Registers into the list shared by every BaseDomainModelImpl subclass, so
        // hasProperty("color") turns true on all of their instances once this class initializes.
        getProperties().add(COLOR);
        getProperties().add(SIZE);
    }

	@SuppressWarnings("unused")
	private String color;

	@SuppressWarnings("unused")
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
