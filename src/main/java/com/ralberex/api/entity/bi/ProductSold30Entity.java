/*
 * Serializable pair of a product id and an int sold30 quantity, with a fixed serialVersionUID for
 * Java serialization.
 */
package com.ralberex.api.entity.bi;

import java.io.Serializable;

public class ProductSold30Entity implements Serializable {

	private static final long serialVersionUID = -3250858358228895377L;
	private String productId;
	private int sold30;

	public ProductSold30Entity() {
	}

	/**
	 * The soldQty argument is stored as sold30.
	 */
	public ProductSold30Entity(String productId, int soldQty) {
		this.productId = productId;
		this.sold30 = soldQty;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public int getSold30() {
		return sold30;
	}
	public void setSold30(int sold30) {
		this.sold30 = sold30;
	}
}
