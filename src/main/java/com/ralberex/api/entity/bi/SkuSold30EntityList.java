/*
 * Serializable list of SKU sold30 entries; the constructor creates the backing list, so add and
 * toString work on a new instance.
 */
package com.ralberex.api.entity.bi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkuSold30EntityList implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<SkuSold30Entity> sold30ApiEntityList;

	public SkuSold30EntityList() {
		// The field has no initializer, so every new instance gets an empty ArrayList here.
		if (sold30ApiEntityList == null) {
			sold30ApiEntityList = new ArrayList<SkuSold30Entity>();
		}
	}

	public List<SkuSold30Entity> getList() {
		return sold30ApiEntityList;
	}

	public void setSold30DataList(List<SkuSold30Entity> sold30ApiEntityList) {
		this.sold30ApiEntityList = sold30ApiEntityList;
	}
	
	/**
	 * Builds the entry without adding it; pass it to add afterwards.
	 */
	public SkuSold30Entity createSold30Data(String skuID, int sold30) {
		
		
		
		SkuSold30Entity sold30ApiEnity = new SkuSold30Entity(skuID, sold30);
		
		return sold30ApiEnity;
	}

	/**
	 * Appends to whatever list is current, including one supplied through setSold30DataList.
	 */
	public void add(SkuSold30Entity sold30ApiEnity) {
		sold30ApiEntityList.add(sold30ApiEnity);
	}

	@Override
	public String toString() {
		return sold30ApiEntityList.toString();
	}
}
