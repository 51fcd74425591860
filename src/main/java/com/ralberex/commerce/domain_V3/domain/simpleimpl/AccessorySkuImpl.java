/*
 * Accessory SKU whose color and size live in the inherited string map. The setters store them with
 * setValue, and the getters read them back as an empty string when they are unset.
 */
package com.ralberex.commerce.domain_V3.domain.simpleimpl;

import com.ralberex.commerce.domain_V3.domain.AccessorySku;

public class AccessorySkuImpl extends SkuImpl implements AccessorySku {

	private String color;
	private String size;
	
	static {
		getProperties().add(COLOR);
		getProperties().add(SIZE);
	}
	
	@Override
	public String getColor() {
		return getPropertyValue(COLOR);
	}

	@Override
	public String getSize() {
		return getPropertyValue(SIZE);
	}

	/**
	 * @param color
	 *            the color to set
	 */
	public void setColor(String color) {
		setValue(COLOR, color);
	}

	/**
	 * @param size
	 *            the size to set
	 */
	public void setSize(String size) {
		setValue(SIZE, size);
	}
}
