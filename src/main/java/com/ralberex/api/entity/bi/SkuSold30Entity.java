/*
 * Serializable pair of a SKU id and an int sold30 quantity, with a fixed serialVersionUID for Java
 * serialization.
 */
package com.ralberex.api.entity.bi;

import java.io.Serializable;

public class SkuSold30Entity implements Serializable {

	private static final long serialVersionUID = -2616803280771093415L;
	private String skuId;
	private int sold30;

	public SkuSold30Entity() {
	}

	/**
	 * The soldQty argument is stored as sold30.
	 */
	public SkuSold30Entity(String skuId, int soldQty) {
		this.skuId = skuId;
		this.sold30 = soldQty;
	}
	public String getSkuId() {
		return skuId;
	}
	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}
	public int getSold30() {
		return sold30;
	}
	public void setSold30(int sold30) {
		this.sold30 = sold30;
	}
}
