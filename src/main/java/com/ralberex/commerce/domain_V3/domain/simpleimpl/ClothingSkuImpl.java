/*
 * Clothing SKU whose color and size are kept as strings in the inherited map. The setters write
 * them with setValue, and the getters return "" when they are unset.
 */
package com.ralberex.commerce.domain_V3.domain.simpleimpl;

import com.ralberex.commerce.domain_V3.domain.ClothingSku;

public class ClothingSkuImpl extends SkuImpl implements ClothingSku {
	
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
