/*
 * Holds a catalog product's attributes by passing each scalar value to the inherited setValue
 * under a fixed key and reading it back with getPropertyValue or a typed variant, so booleans and
 * numbers are stored as their toString text. The static block registers those keys through
 * getProperties once, when the class is first initialized and before any instance is built. The
 * two list values, SKU ids and awards, are kept in plain fields instead and returned as the same
 * references that were set. Instances come from the full constructor or from the empty one
 * followed by setters.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.domain.Product;

import java.util.List;

/**
 * Inherits its keyed value store from BaseDomainModelImpl; RedeemableProductImpl reuses all of
 * this class unchanged.
 */
public class ProductImpl extends BaseDomainModelImpl implements Product {

	/* Properties */
    private String name;
    private String id;
    private String type;
    private String brandName;
    private String brandId;
    private boolean discontinued;
    private boolean available;
    private String brandProductName;
    private String description;
    private String briefDescription;
    private String productUrl;
    private String white70PxImgUrl;
    private String white130PxImgUrl;
    private String white450PxImgUrl;
    private String black70PxImgUrl;
    private String black130PxImgUrl;
    private String black450PxImgUrl;
    private String largeImageUrl;
    private String startDate;
    private String endDate;
    private String defaultSkuId;
    /**
     * The SKU id list is held here directly rather than as a keyed value, so getSkuIds hands back
     * this same list object, and a caller that edits it after setting it changes what the product
     * reports.
     */
    private List<String> skuIds;
	/**
	 * Awards follow the same path as the SKU ids; there is no "awards" key among the registered
	 * names, so the list lives only in this field.
	 */
	private List<String> awards;
	/**
	 * The sales count and rating are declared as wrapper types, but their values are kept in the
	 * keyed store as text: a rating of 4.5 becomes "4.5" and is parsed back by
	 * getDoublePropertyValue.
	 */
	private Integer numberSoldInLast30Days;
	private Double rating;


    static {
        // Runs once at class initialization, ahead of any constructor, listing the keys this type
        // writes through setValue.
        getProperties().add("name");
        getProperties().add("id");
        getProperties().add("type");
        getProperties().add("brandName");
        getProperties().add("brandId");
        getProperties().add("discontinued");
        getProperties().add("available");
        getProperties().add("brandProductName");
        getProperties().add("description");
        getProperties().add("briefDescription");
        getProperties().add("productUrl");
        getProperties().add("white70PxImgUrl");
        getProperties().add("white130PxImgUrl");
        getProperties().add("white450PxImgUrl");
        getProperties().add("black70PxImgUrl");
        getProperties().add("black130PxImgUrl");
        getProperties().add("black450PxImgUrl");
        getProperties().add("largeImageUrl");
        getProperties().add("startDate");
        getProperties().add("endDate");
        getProperties().add("defaultSkuId");
        getProperties().add("skuIds");
        getProperties().add("numberSoldInLast30Days");
        getProperties().add("rating");
    }
    /**
     * Writes every scalar argument through setValue and stores the two lists through their
     * setters. numberSoldInLast30Days and rating must be non-null, since toString is called on
     * each; a null there throws NullPointerException after the earlier values have already been
     * set.
     */
    public ProductImpl(String id, String name, String type, String brandName, String brandId,
                       boolean discontinued, boolean available, String brandProductName, String description, String briefDescription,
                       String productUrl, String white70PxImgUrl, String white130PxImgUrl, String white450PxImgUrl,
                       String black70PxImgUrl, String black130PxImgUrl, String black450PxImgUrl, String largeImageUrl,
                       String startDate, String endDate, String defaultSkuId, List<String> skuIds, List<String> awards,
                       Integer numberSoldInLast30Days, Double rating) {
        setValue("name", name);
        setValue("id", id);
        setValue("type", type);
        setValue("brandName", brandName);
        setValue("brandId", brandId);
        // Example: discontinued=false is stored as the text "false", which isDiscontinued later
        // parses back into false.
        setValue("discontinued", Boolean.toString(discontinued));
        setValue("available", Boolean.toString(available));
        setValue("brandProductName", brandProductName);
        setValue("description", description);
        setValue("briefDescription", briefDescription);
        setValue("productUrl", productUrl);
        setValue("white70PxImgUrl", white70PxImgUrl);
        setValue("white130PxImgUrl", white130PxImgUrl);
        setValue("white450PxImgUrl", white450PxImgUrl);
        setValue("black70PxImgUrl", black70PxImgUrl);
        setValue("black130PxImgUrl", black130PxImgUrl);
        setValue("black450PxImgUrl", black450PxImgUrl);
        setValue("largeImageUrl", largeImageUrl);
        setValue("startDate", startDate);
        setValue("endDate", endDate);
        setValue("defaultSkuId", defaultSkuId);
        // The lists bypass the keyed store and keep the caller's references without copying.
        setSkuIds(skuIds);
	    setAwards(awards);
	    // An Integer of 12 becomes "12"; getNumberSoldInLast30Days turns it back into 12 with
	    // getIntegerPropertyValue.
	    setValue("numberSoldInLast30Days", numberSoldInLast30Days.toString());
	    setValue("rating", rating.toString());
    }


	/**
	 * Leaves every value unset for callers that fill the product through setters; until then a
	 * getter returns whatever the base class gives for a key that has no value.
	 */
	public ProductImpl() {
		
	}
	
    public String getType() {
        // Reads the value stored under the "type" key, not the field of the same name.
        return getPropertyValue("type");
    }

    public void setType(String type) {
        setValue("type", type);
    }
	/**
	 * @return the id
	 */
	public String getId() {
		return getPropertyValue("id");
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		setValue("id", id);
	}

	public String getName() {
		return getPropertyValue("name");
	}

	public void setName(String name) {
		setValue("name", name);
	}

    public String getDescription() {
        return getPropertyValue("description");
    }

    public void setDescription(String description) {
        setValue("description", description);
    }

    public String getBriefDescription() {
        return getPropertyValue("briefDescription");
    }

    public void setBriefDescription(String briefDescription) {
        setValue("briefDescription", briefDescription);
    }

    public String getBrandProductName() {
        return getPropertyValue("brandProductName");
    }

    public void setBrandProductName(String completeName) {
        setValue("brandProductName", completeName);
    }

    public String getBrandName() {
        return getPropertyValue("brandName");
    }

    public void setBrandName(String brandName) {
        setValue("brandName", brandName);
    }

    public String getBrandId() {
        return getPropertyValue("brandId");
    }

    public void setBrandId(String brandId) {
        setValue("brandId", brandId);
    }

    /**
     * Parses the stored "true" or "false" text back into a boolean through
     * getBooleanPropertyValue.
     */
    public boolean isDiscontinued() throws DomainException {
        return getBooleanPropertyValue("discontinued");
    }

    public void setDiscontinued(boolean discontinued) {
        setValue("discontinued", Boolean.toString(discontinued));
    }

    public boolean isAvailable() throws DomainException {
        return getBooleanPropertyValue("available");
    }

    public void setAvailable(boolean available) {
        setValue("available", Boolean.toString(available));
    }

    public String getProductUrl() {
        return getPropertyValue("productUrl");
    }

    public void setProductUrl(String storeUrl) {
        setValue("productUrl", storeUrl);
    }

    /**
     * The image getters cover seven URLs, the 70, 130 and 450 px variants on white and on black
     * plus one large image, each under its own key and each set independently of the others.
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

	/**
	 * Dates are kept and returned as unparsed strings, so nothing here checks their format or that
	 * the start comes before the end.
	 */
	public String getEndDate() throws DomainException {
		return getPropertyValue("endDate");
	}
	public String getStartDate() throws DomainException {
		return getPropertyValue("startDate");
	}

    public void setStartDate(String startDate) {
        setValue("startDate", startDate);
    }

    public void setEndDate(String endDate) {
        setValue("endDate", endDate);
    }

    public String getDefaultSkuId() {
        return getPropertyValue("defaultSkuId");
    }

    public void setDefaultSkuId(String defaultSkuId) {
        setValue("defaultSkuId", defaultSkuId);
    }

	@Override
	public List<String> getSkuIds() {
		return skuIds;
	}
	
	/**
	 * Assigns the reference as given, so null is accepted and later edits to the caller's list
	 * show through getSkuIds.
	 */
	public void setSkuIds(List<String> skuIds) {
		this.skuIds = skuIds;
	}

	@Override
	public List<String> getAwards() {
		return awards;
	}
	
	/**
	 * Same as setSkuIds: the reference is stored as is, with no copy and no null check.
	 */
	public void setAwards(List<String> awards) {
		this.awards = awards;
	}


	/**
	 * Converts the stored decimal text back into an Integer with getIntegerPropertyValue.
	 */
	public Integer getNumberSoldInLast30Days() {
		return getIntegerPropertyValue("numberSoldInLast30Days");
	}

	/**
	 * A null argument throws NullPointerException from toString before anything is stored, so the
	 * previous count stays in place.
	 */
	public void setNumberSoldInLast30Days(Integer numberSoldInLast30Days) {
		setValue("numberSoldInLast30Days", numberSoldInLast30Days.toString());
	}

	@Override
	public Double getRating() {
		return getDoublePropertyValue("rating");
	}

	/**
	 * As with the sales count, a null rating throws from toString and leaves the earlier value
	 * unchanged; a non-null 3.0 is stored as "3.0".
	 */
	public void setRating(Double rating) {
		setValue("rating", rating.toString());
	}
}
