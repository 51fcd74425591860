/*
 * Brand whose name, description, URL and id are stored in the inherited string map, while awards
 * and popularity stay in fields. The doubled popularity is computed on read and is also copied
 * into the map as text whenever popularity is set, so generic property reads and filters see it.
 */
package com.ralberex.commerce.domain_V3.domain.simpleimpl;

import com.ralberex.commerce.domain_V3.domain.Brand;

public class BrandImpl extends BaseDomainModelImpl implements Brand {

	private String name;
	private String description;
	private String brandUrl;

	
	// From props file.  TODO: this needs to be added too
	String[] brandAwards;
	int brandPopularity;

	private String id;
	
	static {
		// Only these four keys go into the shared list; ID is stored in the map but is not added
		// here.
		getProperties().add(NAME); 
		getProperties().add(DESCRIPTION);
		getProperties().add(BRAND_URL);
		getProperties().add(BRAND_POPULARITY_TIMES_TWO);
	}
	
	/**
	 * brandAwards and brandPopularity live in fields; only popularity times two is mirrored into
	 * the value map for getPropertyValue.
	 */
	public BrandImpl(String name, String description, String brandUrl, String[] brandAwards, int brandPopularity, String id) {
		setValue("name", name);
		setValue("description", description);
		setValue("brandUrl", brandUrl);
		setValue("id", id);
		this.brandAwards = brandAwards;
		this.brandPopularity = brandPopularity;
		// Must run after brandPopularity is assigned, or the map would record zero; a popularity
		// of 7 stores "14".
		setValue(BRAND_POPULARITY_TIMES_TWO, String.valueOf(getBrandPopularityTimesTwo()));
	}

	public BrandImpl() {
		super();
	}
	
	public void setName(String name) {
		setValue(NAME, name);
	}

	public void setDescription(String description) {
		setValue(DESCRIPTION, description);
	}

	public void setBrandUrl(String url) {
		setValue(BRAND_URL, url);
	}
	
	@Override
	public String getName() {
		return getPropertyValue(NAME);
	}
	
	@Override
	public String getDescription() {
		return getPropertyValue(DESCRIPTION);
	}

	@Override
	public String getBrandUrl() {
		return getPropertyValue(BRAND_URL);
	}
	
	@Override
	public int getBrandPopularityTimesTwo() {
		// Popularity above Integer.MAX_VALUE / 2 wraps to a negative int.
		return brandPopularity * 2;
	}

	public void setBrandAwards(String[] brandAwards) {
		this.brandAwards = brandAwards;
	}
	
	public void setBrandPopularity(int brandPopularity) {
		this.brandPopularity = brandPopularity;
		// Keeps the map copy in step with the field; the no-argument constructor skips this step,
		// so getPropertyValue returns "" for this key until this setter runs.
		setValue(BRAND_POPULARITY_TIMES_TWO, String.valueOf(getBrandPopularityTimesTwo()));
	}
	
	public void setId(String id) {
		setValue(ID, id);
	}

	@Override
	public String getId() {
		return getPropertyValue(ID);
	}
}
