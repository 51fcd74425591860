/*
 * Describes a group of SKUs under one product, pairing the inherited keyed value store for text,
 * boolean and numeric attributes with plain fields for the array and map values. The constructor
 * writes each scalar through setValue, turning the boolean and the rating into their toString
 * text, and the static block registers keys through getProperties when the class is initialized.
 * Getters for keyed values read back through getPropertyValue or its typed variants, while the
 * violator and disallowed-country arrays and the price map are handed back as the same objects
 * that were set.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.domain.SkuGroup;

import java.util.Map;

public class SkuGroupImpl extends BaseDomainModelImpl implements SkuGroup {

	private String id;
    private String name;
    private String productId;
    private String briefDescription;
    private boolean available;
    private String productUrl;
    private String white70PxImgUrl;
    private String white130PxImgUrl;
    private String white450PxImgUrl;
    private String black70PxImgUrl;
    private String black130PxImgUrl;
    private String black450PxImgUrl;
    private String largeImageUrl;
    private Double rating;
    /**
     * The violator and disallowed-country arrays are held by reference, so changing an element
     * after setting it changes what the getters return.
     */
    private String[] violator;
    private String[] disallowedCountries;
    /**
     * Raw Map with no declared key or value types; this class only stores and returns it, so its
     * contents are whatever the caller built.
     */
    private Map price;
    /**
     * The three display-size strings are stored independently; nothing here derives the metric
     * size from the imperial one or the reverse.
     */
    private String skuDisplaySize;
    private String skuDisplaySizeImperial;
    private String skuDisplaySizeMetric;

	
    static {
        // Runs once at class initialization, ahead of any constructor, listing keys for this type.
        getProperties().add("id");
        getProperties().add("productId");
        getProperties().add("available");
        getProperties().add("briefDescription");
        getProperties().add("productUrl");
        getProperties().add("white70PxImgUrl");
        getProperties().add("white130PxImgUrl");
        getProperties().add("white450PxImgUrl");
        getProperties().add("black70PxImgUrl");
        getProperties().add("black130PxImgUrl");
        getProperties().add("black450PxImgUrl");
        getProperties().add("largeImageUrl");
        getProperties().add("rating");
        getProperties().add("skuDisplaySize");
        getProperties().add("skuDisplaySizeImperial");
        getProperties().add("skuDisplaySizeMetric");
        getProperties().add("violator");
        getProperties().add("price");
    }


    /**
     * Mind the argument order: skuDisplaySizeMetric comes before skuDisplaySizeImperial in the
     * signature, while the assignments below write imperial first, and each still lands under its
     * own key. rating must be non-null, since toString is called on it, and the values written
     * before it are already set when that throws.
     */
    public SkuGroupImpl(String id, String name, boolean available, String productId, String briefDescription, String productUrl, String white70PxImgUrl,
                        String white130PxImgUrl, String white450PxImgUrl, String black70PxImgUrl, String black130PxImgUrl, String black450PxImgUrl,
                        String largeImageUrl, Double rating, String[] violator, String[] disallowedCountries, String skuDisplaySize,
                        String skuDisplaySizeMetric, String skuDisplaySizeImperial, Map price) {
        setValue("id", id);
        setValue("productId", productId);

        setValue("name", name);
        // available=true is stored as the text "true" for isAvailable to parse back.
        setValue("available", Boolean.toString(available));
        setValue("briefDescription", briefDescription);
        setValue("productUrl", productUrl);
        setValue("white70PxImgUrl", white70PxImgUrl);
        setValue("white130PxImgUrl", white130PxImgUrl);
        setValue("white450PxImgUrl", white450PxImgUrl);
        setValue("black70PxImgUrl", black70PxImgUrl);
        setValue("black130PxImgUrl", black130PxImgUrl);
        setValue("black450PxImgUrl", black450PxImgUrl);
        setValue("largeImageUrl", largeImageUrl);
        setValue("rating", rating.toString());
        // These three skip the keyed store and keep the caller's references without copying.
        this.violator = violator;
        this.disallowedCountries = disallowedCountries;
        this.price = price;
        setValue("skuDisplaySize", skuDisplaySize);
        setValue("skuDisplaySizeImperial", skuDisplaySizeImperial);
        setValue("skuDisplaySizeMetric", skuDisplaySizeMetric);

    }


	/**
	 * Leaves every value unset for callers that fill the group through setters; the array and map
	 * fields stay null until set.
	 */
	public SkuGroupImpl() {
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


    public boolean isAvailable() {
        // Parses the stored "true" or "false" text into a boolean.
        return getBooleanPropertyValue("available");
    }

    public void setAvailable(boolean available) {
        setValue("available", Boolean.toString(available));
    }

    public String getProductId() {
        return getPropertyValue("productId");
    }

    /**
     * Writes the "productId" key; setId writes the separate "id" key, so the two never overwrite
     * each other.
     */
    public void setProductId(String id) {
        setValue("productId", id);
    }

    public String getBriefDescription() {
        return getPropertyValue("briefDescription");
    }

    public void setBriefDescription(String briefDescription) {
        setValue("briefDescription", briefDescription);
    }

    public String getProductUrl() {
        return getPropertyValue("productUrl");
    }

    public void setProductUrl(String storeUrl) {
        setValue("productUrl", storeUrl);
    }

    /**
     * Each of the seven image URLs has its own key, set and read independently, using the same key
     * names as ProductImpl.
     */
    public String getBlack130PxImgUrl() {
        return getPropertyValue("black130PxImgUrl");
    }

    public String getBlack450PxImgUrl() {
        return getPropertyValue("black450PxImgUrl");
    }

    public String getBlack70PxImgUrl() {
        return getPropertyValue("black70PxImgUrl");
    }

    public String getLargeImageUrl() {
        return getPropertyValue("largeImageUrl");
    }

    public String getWhite130PxImgUrl() {
        return getPropertyValue("white130PxImgUrl");
    }

    public String getWhite450PxImgUrl() {
        return getPropertyValue("white450PxImgUrl");
    }

    public String getWhite70PxImgUrl() {
        return getPropertyValue("white70PxImgUrl");
    }

    public void setWhite70PxImgUrl(String white70Url) {
        setValue("white70PxImgUrl", white70Url);
    }

    public void setWhite130PxImgUrl(String white130Url) {
        setValue("white130PxImgUrl", white130Url);
    }

    public void setWhite450PxImgUrl(String white450Url) {
        setValue("white450PxImgUrl", white450Url);
    }

    public void setBlack70PxImgUrl(String black70Url) {
        setValue("black70PxImgUrl", black70Url);
    }

    public void setBlack130PxImgUrl(String black130Url) {
        setValue("black130PxImgUrl", black130Url);
    }

    public void setBlack450PxImgUrl(String black450Url) {
        setValue("black450PxImgUrl", black450Url);
    }

    public void setLargeImageUrl(String largeImageUrl) {
        setValue("largeImageUrl", largeImageUrl);
    }

	@Override
	public Double getRating() {
		// Converts the stored rating text back into a Double, so "3.8" comes back as 3.8.
		return getDoublePropertyValue("rating");
	}

	public void setRating(Double rating) {
		// A null rating throws NullPointerException from toString and leaves the previous value in
		// place.
		setValue("rating", rating.toString());
	}

	@Override
	public String[] getViolator() {
		// Returns the array itself, not a copy.
		return this.violator;
	}

	public void setViolator(String[] violator) {
		this.violator = violator;
	}

	@Override
	public String getSkuDisplaySize() {
		// Reads the general size key; the imperial and metric getters below read their own
		// separate keys.
		return getPropertyValue("skuDisplaySize");
	}

    public void setSkuDisplaySize(String skuDisplaySize) {
        setValue("skuDisplaySize", skuDisplaySize);
    }

	@Override
	public String getSkuDisplaySizeImperial() {
		return getPropertyValue("skuDisplaySizeImperial");
	}

    public void setSkuDisplaySizeImperial(String skuDisplaySizeImperial) {
        setValue("skuDisplaySizeImperial", skuDisplaySizeImperial);
    }

	public String getSkuDisplaySizeMetric() {
		return getPropertyValue("skuDisplaySizeMetric");
	}

    public void setSkuDisplaySizeMetric(String skuDisplaySizeMetric) {
        setValue("skuDisplaySizeMetric", skuDisplaySizeMetric);
    }

	@Override
	public String[] getDisallowedCountries() {
		// Returns the same array reference that was passed to the constructor or setter.
		return disallowedCountries;
	}

	public void setDisallowedCountries(String[] disallowedCountries) {
		this.disallowedCountries = disallowedCountries;
	}

    public Map getPrice() {
        // Returns the map exactly as stored, or null if it was never set, as after the empty
        // constructor.
        return price;
    }

    public void setPrice(Map price) {
        this.price = price;
    }
}
