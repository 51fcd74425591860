/*
 * A clothing SKU adding color and size, held as strings in the inherited property map. It has no
 * explicit constructor, so the default one calls SkuImpl's no-arg constructor.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.domain.ClothingSku;

public class ClothingSkuImpl extends SkuImpl implements ClothingSku {
	
	private String color;
	private String size;

	
	static{
		// Adds both names to the shared property list once, when this class is initialized.
		getProperties().add("color");
		getProperties().add("size");

	}
	public String getColor() {
		return getPropertyValue("color");
	}
	public String getSize() {
		return getPropertyValue("size");
	}
	
	public void setColor(String color){
		setValue("color",color);
	}
	
	public void setSize(String size){
		setValue("size",size);
	}

}
