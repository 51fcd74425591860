/*
 * A brand whose id, name, description, URL and popularity are kept as strings in the inherited
 * property map. Its awards array is held in a separate field outside that map. The six-argument
 * constructor fills all of these, while the no-arg constructor leaves them unset for the setters.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.domain.Brand;

public class BrandImpl extends BaseDomainModelImpl implements Brand {
	private String id;
	private String name;
	private String description;
	private String brandUrl;
	String[] brandAwards;
	int brandPopularity;

	/**
	 * The id is the last parameter. Popularity is stored as its decimal text, so 7 becomes "7".
	 */
	public BrandImpl(String name, String description, String brandUrl,
			String[] awards, int brandPopularity, String id) {
		setValue("name", name);
		setValue("description", description);
		setValue("brandUrl", brandUrl);
		setValue("id",id);
		// Awards bypass setValue, so getPropertyValue and match never see them. The caller's array
		// is kept by reference, not copied.
		setBrandAwards(awards);
		setValue("brandPopularity", Integer.toString(brandPopularity));

	}
	
	public BrandImpl() {
		
	}

	static {
		// Brand, Category, Goal and Ingredient all register id, name and description, so these
		// names repeat in the shared list.
		getProperties().add("id");

		getProperties().add("name");

		getProperties().add("description");

		getProperties().add("brandUrl");

		getProperties().add("brandPopularity");

		getProperties().add("award");

	}

	public String getId() {

		return getPropertyValue("id");
	}

	public void setId(String id) {
		setValue("id", id);

	}

	public String getName() {

		return getPropertyValue("name");
	}

	public void setName(String name) {
		setValue("name", name);

	}
	
	@Override
	public String getDescription() {
		return getPropertyValue("description");
	}

	public void setDescription(String description) {
		setValue("description", description);

	}
	@Override
	public String getBrandUrl() {

		return getPropertyValue("brandUrl");
	}

	public void setBrandUrl(String url) {
		setValue("brandUrl", url);

	}

	public String[] getBrandAwards() {

		return brandAwards;
	}

	public void setBrandAwards(String[] brandAwards) {
		this.brandAwards = brandAwards;

	}

	@Override
	public int getBrandPopularity() {
		// Parses the stored text back into an int, so "7" returns 7. Text that is not a decimal
		// integer throws NumberFormatException.
		return getIntegerPropertyValue("brandPopularity");
	}

	public void setBrandPopularity(int brandPopularity) {
		setValue("brandPopularity", Integer.toString(brandPopularity));

	}

}
