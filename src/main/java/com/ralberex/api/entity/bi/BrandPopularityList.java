/*
 * Serializable list of brand popularity entries whose backing list is created lazily on the first
 * add.
 */
package com.ralberex.api.entity.bi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BrandPopularityList implements Serializable {
	protected List<BrandPopularity> brandPopularities;

	public List<BrandPopularity> getBrandPopularities() {
		return brandPopularities;
	}

	public void setBrandPopularities(List<BrandPopularity> brandPopularities) {
		this.brandPopularities = brandPopularities;
	}

	/**
	 * Only constructs the entry; the caller must pass it to add for it to appear in the list.
	 */
	public BrandPopularity createBrandPopularity(String brand, String brandId, int popularity) {
		return new BrandPopularity(brand, brandId, popularity);
	}

	/**
	 * Creates the list on first use, so a fresh instance holds null until then and toString prints
	 * "null".
	 */
	public void add(BrandPopularity brandPopularity) {
		if (brandPopularities == null) {
			brandPopularities = new ArrayList<BrandPopularity>();
		}

		brandPopularities.add(brandPopularity);
	}

	@Override
	public String toString() {
		return String.valueOf(brandPopularities);
	}
}
