/*
 * Abstract base for SKUs. It holds the shared SKU data: name, availability and discontinued flags,
 * cart link, owning product id, display name, type, origin and the free-shipping flag. Like the
 * product classes, it keeps most values as text through setValue and reads them with
 * getPropertyValue or getBooleanPropertyValue, while the disallowed-country array stays in a plain
 * field. The full constructor fills everything at once. The no-argument constructor, which
 * GiftCardImpl and MediaSkuImpl reach implicitly because they declare no constructors, leaves all
 * values unset for the setters.
 */
package com.ralberex.commerce.domain_V3.domain.simpleimpl;

import com.ralberex.commerce.domain_V3.domain.Sku;

public abstract class SkuImpl extends BaseDomainModelImpl implements Sku {

	private boolean discontinued;
	private boolean available;
	private String name;
	private String addToCartUrl;
	private String id;
	private String productId;
	private String skuDisplayName;
	private String skuType;
	private String countryOfOrigin;
	/**
	 * Kept outside the property store as the caller's own array. getDisallowedCountries returns
	 * that same reference, so changes either side makes to the array are seen by the other.
	 */
	private String[] disallowedCountries;
	private boolean qualifiesForFreeShipping;

	static {
		// Runs once at class initialisation, before subclass static blocks such as the one in
		// GiftCardImpl that appends "amount".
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

	public SkuImpl(String name, boolean available, boolean discontinued, String addToCartUrl, String id,
			String productId, String skuDisplayName, String skuType, String countryOfOrigin,
			String[] disallowedCountries, boolean qualifiesForFreeShipping) {

		// The parameter order here puts available before discontinued, while ProductImpl's
		// constructor takes discontinued first. Both are booleans, so swapping them at a call site
		// still compiles.
		setValue("name", name);
		setValue("available", Boolean.toString(available));
		setValue("discontinued", Boolean.toString(discontinued));
		setValue("skuDisplayName", skuDisplayName);
		setValue("countryOfOrigin", countryOfOrigin);
		setValue("id", id);
		setValue("productId", productId);
		setValue("countryOfOrigin", countryOfOrigin);
		setValue("skuType", skuType);
		setValue("addToCartUrl", addToCartUrl);
		// Booleans become "true" or "false" here. isDiscontinued, isAvailable and
		// getQualifiesForFreeShipping parse them back through getBooleanPropertyValue.
		setValue("qualifiesForFreeShipping", Boolean.toString(qualifiesForFreeShipping));
		this.disallowedCountries = disallowedCountries;
		
	}
	
	public SkuImpl() {
    }
	
	@Override
	public String getName() {
		return getPropertyValue("name");
	}
	public void setName(String name) {
		setValue("name", name);
	}

	@Override
	public boolean isDiscontinued() {
		return getBooleanPropertyValue("discontinued");
	}
	public void setDiscontinued(boolean discontinued) {
		setValue("discontinued", Boolean.toString(discontinued));
	}

	@Override
	public boolean isAvailable() {
		return getBooleanPropertyValue("available");
	}
	public void setAvailable(boolean available) {		
		setValue("available", Boolean.toString(available));
	}
	
	@Override
	public String getAddToCartUrl() {
		return getPropertyValue("addToCartUrl");
	}
	public void setAddToCartUrl(String addToCartUrl) {
		setValue("addToCartUrl", addToCartUrl);
	}
	
	@Override
	public String getId() {
		return getPropertyValue("id");
	}
	public void setId(String id) {
		setValue("id", id);
	}
	
	@Override
	public String getProductId() {
		return getPropertyValue("productId");
	}
	public void setProductId(String productId) {
		setValue("productId", productId);
	}

	@Override
	public String getSkuDisplayName() {
		return getPropertyValue("skuDisplayName");
	}
	public void setSkuDisplayName(String skuDisplayName) {
		setValue("skuDisplayName", skuDisplayName); 
	}
	
	@Override
	public String getSkuType() {
		return getPropertyValue("skuType");
	}
	public void setSkuType(String skuType) {
		setValue("skuType", skuType); 
	}
	
	@Override
	public String getCountryOfOrigin() {
		return getPropertyValue("countryOfOrigin");
	}
	public void setCountryOfOrigin(String countryOfOrigin) {
		setValue("countryOfOrigin", countryOfOrigin);
	}
	
	/**
	 * Returns null when the no-argument constructor was used and setDisallowedCountries was never
	 * called.
	 */
	@Override
	public String[] getDisallowedCountries() {
		return disallowedCountries;
	}
	public void setDisallowedCountries(String[] disallowedCountries) {
		this.disallowedCountries = disallowedCountries;
	}
	
	@Override
	public boolean getQualifiesForFreeShipping() {
		return getBooleanPropertyValue("qualifiesForFreeShipping");
	}
	public void setQualifiesForFreeShipping(boolean qualifiesForFreeShipping) {
		setValue("qualifiesForFreeShipping", Boolean.toString(qualifiesForFreeShipping));
	}
}
