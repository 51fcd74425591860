/*
 * Serializable list of product sold30 entries whose backing list exists from construction, so add
 * works on a new instance.
 */
package com.ralberex.api.entity.bi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductSold30EntityList implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Created eagerly; if null is passed to setSold30DataList, add and toString then throw
	 * NullPointerException.
	 */
	private List<ProductSold30Entity> sold30ApiEntityList = new ArrayList<ProductSold30Entity>();

	public List<ProductSold30Entity> getList() {
		return sold30ApiEntityList;
	}

	public void setSold30DataList(List<ProductSold30Entity> sold30ApiEntityList) {
		this.sold30ApiEntityList = sold30ApiEntityList;
	}
	
	/**
	 * Only builds the entry; call add to put it into the list.
	 */
	public ProductSold30Entity createSold30Data(String productID, int sold30) {
		
		
		
		ProductSold30Entity sold30ApiEnity = new ProductSold30Entity(productID, sold30);
		
		return sold30ApiEnity;
	}

	public void add(ProductSold30Entity sold30ApiEnity) {
		sold30ApiEntityList.add(sold30ApiEnity);
	}

	@Override
	public String toString() {
		return sold30ApiEntityList.toString();
	}
}
