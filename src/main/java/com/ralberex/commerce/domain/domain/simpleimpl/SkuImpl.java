/*
 * Abstract base for SKU types, instantiated only through subclasses such as StackImpl. It keeps
 * identity, type, availability, origin, cart URL and free-shipping values in the inherited keyed
 * store, with booleans as "true" or "false" text, and keeps the disallowed-country array in a
 * plain field. Its static block registers its keys when the class is initialized, and StackImpl
 * adds its own key the same way.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.domain.Sku;

public abstract class SkuImpl extends BaseDomainModelImpl implements Sku {

    private String id;
    private String name;
    private String productId;
    private boolean discontinued;
    private boolean available;
    private String skuType;
    private boolean qualifiesForFreeShipping;
    
    static {    	
        getProperties().add("id");
        getProperties().add("name");
        getProperties().add("skuType");
        getProperties().add("productId");
        getProperties().add("available");
        getProperties().add("discontinued");
        getProperties().add("addToCartUrl");
        getProperties().add("disallowedCountries");
        getProperties().add("countryOfOrigin");
        getProperties().add("qualifiesForFreeShipping");
    }

    private String addToCartUrl;
    private String countryOfOrigin;
    private String[] disallowedCountries;

    /**
     * Writes each scalar through setValue, turning the three booleans into text, and keeps the
     * disallowed-country array by reference. No argument is dereferenced, so null strings are
     * handed to setValue as given.
     */
    public SkuImpl(String name, boolean available, boolean discontinued,
                      String addToCartUrl, String id, String productId, String skuDisplayName,
                      String skuType, String countryOfOrigin, String[] disallowedCountries, boolean qualifiesForFreeShipping) {
        setValue("id", id);
        setValue("name", name);
        setValue("skuType", skuType);
        setValue("productId", productId);
        setValue("available", Boolean.toString(available));
        setValue("discontinued", Boolean.toString(discontinued));
        setValue("countryOfOrigin", countryOfOrigin);
        setValue("countryOfOrigin", countryOfOrigin);
        setValue("addToCartUrl", addToCartUrl);
        // true becomes "true", which getQualifiesForFreeShipping parses back.
        setValue("qualifiesForFreeShipping", Boolean.toString(qualifiesForFreeShipping));
        this.disallowedCountries = disallowedCountries;
    }


	/**
	 * StackImpl declares no constructor, so its instances start from this empty state and are
	 * filled through setters.
	 */
	public SkuImpl() {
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

	public String getSkuType() {
		return getPropertyValue("skuType");
	}

	public void setSkuType(String skuType) {
		setValue("skuType", skuType);
	}

	public String getProductId() {
		return getPropertyValue("productId");
	}

	public void setProductId(String productId) {
		setValue("productId", productId);
	}

	public boolean isDiscontinued() {
		return getBooleanPropertyValue("discontinued");
	}

	public void setDiscontinued(boolean discontinued) {
		setValue("discontinued", Boolean.toString(discontinued));
	}

	public boolean isAvailable() {
		return getBooleanPropertyValue("available");
	}

	public void setAvailable(boolean available) {
		setValue("available", Boolean.toString(available));
	}

    public String getAddToCartUrl() {
        return getPropertyValue("addToCartUrl");
    }

    public void setAddToCartUrl(String addToCartUrl) {
        setValue("addToCartUrl", addToCartUrl);
    }

    public String getCountryOfOrigin() {
        return getPropertyValue("countryOfOrigin");
    }

    public void setCountryOfOrigin(String countryOfOrigin) {
        setValue("countryOfOrigin", countryOfOrigin);
    }

    public String[] getDisallowedCountries() {
        // Returns the same array that was set, not a copy.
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
