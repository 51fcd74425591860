/*
 * An accessory SKU that adds a color and a size. Both are stored as strings in the inherited
 * per-instance property map.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.domain.AccessorySku;

public class AccessorySkuImpl extends SkuImpl implements AccessorySku {
	

	private String color;
	private String size;

	public AccessorySkuImpl(){
		
	}

	static {
		// Runs once when this class is initialized. It appends both names to the single list that
		// BaseDomainModelImpl.hasProperty consults.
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
