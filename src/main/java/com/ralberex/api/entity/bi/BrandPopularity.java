/*
 * An immutable triple of brand, id and popularity whose only readout is toString.
 */
package com.ralberex.api.entity.bi;

import java.io.Serializable;

/**
 * How popular a brand is.
 */
public class BrandPopularity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String brand;
	private String brandId;
	private int popularity;

	public BrandPopularity(String brand, String brandId, int popularity) {
		this.brand = brand;
		this.brandId = brandId;
		this.popularity = popularity;
	}

	@Override
	public String toString() {
		// Colon-joined, so brandA, 17 and 250 give brandA:17:250.
		return brand + ":" + brandId + ":" + popularity;
	}
}
