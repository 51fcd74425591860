/*
 * Abstract base for SKUs that keeps each scalar value in the inherited property store under a name
 * registered by the static block. Booleans are written as "true" or "false" via Boolean.toString
 * and read back through the boolean accessor. The disallowed-country array is the one value held
 * in a field instead, by reference. Subclasses such as GiftCardImpl and MediaSkuImpl inherit these
 * accessors and may register more names in their own static blocks.
 */
package com.ralberex.commerce.domain_V2.domain.simpleimpl;

import com.ralberex.commerce.domain_V2.domain.Sku;

public abstract class SkuImpl extends BaseDomainModelImpl implements Sku {
	
	static { 
		// Runs once, when SkuImpl is first initialized, which Java does before any subclass is
		// initialized, so these names are registered before a subclass's own.
		getProperties().add("name");
		getProperties().add("discontinued");
		getProperties().add("available");
		getProperties().add("addToCartUrl");
		getProperties().add("disallowedCountries");
		getProperties().add("countryOfOrigin");
		getProperties().add("id");
		getProperties().add("productId");
		getProperties().add("qualifiesForFreeShipping");
	    getProperties().add("skuDisplayName");
	    getProperties().add("skuType");
	}
	
	private String addToCartUrl;
	private boolean available;
	private String countryOfOrigin;
	private boolean discontinued;
	private String id;
	private String name;
	private String productId;
	private boolean qualifiesForFreeShipping;
	private String skuDisplayName;
	private String skuType;
	
	/**
	 * Writes each scalar into the property store, with booleans as their Boolean.toString text, so
	 * available = false is stored as "false". disallowedCountries is kept as the caller's array
	 * without copying, so later edits to that array show through getDisallowedCountries.
	 */
	public SkuImpl(String name, boolean available, boolean discontinued, String addToCartUrl, String id, 
			String productId, String skuDisplayName, String skuType, String countryOfOrigin, String[] disallowedCountries, 
			boolean qualifiesForFreeShipping) {
			this.setValue("name", name);
			this.setValue("available", Boolean.toString(available));
			this.setValue("discontinued", Boolean.toString(discontinued));
			this.setValue("skuDisplayName", skuDisplayName);
			this.setValue("countryOfOrigin", countryOfOrigin);
			this.setValue("id", id);
			this.setValue("productId", productId);
			this.setValue("countryOfOrigin", countryOfOrigin);
			this.setValue("skuType", skuType);
			this.setValue("addToCartUrl", addToCartUrl);
			this.setValue("qualifiesForFreeShipping", Boolean.toString(qualifiesForFreeShipping));
			this.disallowedCountries = disallowedCountries;
	}
	
	/**
	 * Used implicitly by subclasses that declare no constructor, such as GiftCardImpl and
	 * MediaSkuImpl; every value starts unset and disallowedCountries starts null.
	 */
	public SkuImpl() {}

	@Override
	public String getName() {
		return this.getPropertyValue("name");
	}
	
	public void setName(String name) {
		this.setValue("name", name);
	}

	@Override
	public boolean isDiscontinued() {
		return this.getBooleanPropertyValue("discontinued");
	}

	public void setDiscontinued(boolean discontinued) {
		this.setValue("discontinued", Boolean.toString(discontinued));
	}

	@Override
	public boolean isAvailable() {
		return this.getBooleanPropertyValue("available");
	}

	public void setAvailable(boolean available) {
		this.setValue("available", Boolean.toString(available));
	}

	@Override
	public String getAddToCartUrl() {
		return this.getPropertyValue("addToCartUrl");
	}

	public void setAddToCartUrl(String addToCartUrl) {
		this.setValue("addToCartUrl", addToCartUrl);
	}

	@Override
	public String getId() {
		return this.getPropertyValue("id");
	}
	
	public void setId(String id) {
		this.setValue("id", id);
	} 
	
	@Override
	public String getProductId() {
		return this.getPropertyValue("productId");
	}

	public void setProductId(String productId) {
		this.setValue("productId", productId);
	} 

	@Override
	public String getSkuDisplayName() {
		return this.getPropertyValue("skuDisplayName");
	}
	
	public void setSkuDisplayName(String skuDisplayName) {
		this.setValue("skuDisplayName", skuDisplayName);
	}

	@Override
	public String getSkuType() {
		return this.getPropertyValue("skuType");
	}
	
	public void setSkuType(String skuType) {
		this.setValue("skuType", skuType);
	}

	
	@Override
	public String getCountryOfOrigin() {
		return this.getPropertyValue("countryOfOrigin");
	}
	
	public void setCountryOfOrigin(String countryOfOrigin) {
		this.setValue("countryOfOrigin", countryOfOrigin);
	}

	private String[] disallowedCountries;
	
	/**
	 * Returns the stored array reference itself, or null if none was given.
	 */
	@Override
	public String[] getDisallowedCountries() {
		return disallowedCountries;
	}
	
	public void setDisallowedCountries(String[] disallowedCountries) {
		this.disallowedCountries = disallowedCountries;
	}

	
	/**
	 * Reads the flag, written as text by the constructor or setQualifiesForFreeShipping, through
	 * the inherited boolean accessor.
	 */
	@Override
	public boolean getQualifiesForFreeShipping() {
		return this.getBooleanPropertyValue("qualifiesForFreeShipping");
	}

	public void setQualifiesForFreeShipping(boolean qualifiesForFreeShipping) {
		this.setValue("qualifiesForFreeShipping", Boolean.toString(qualifiesForFreeShipping));
	}

}
