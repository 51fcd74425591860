/*
 * Base catalog product that keeps most of its data as named string values through the inherited
 * setValue and typed getPropertyValue calls, not in its own fields. A static block registers the
 * property names once when the class initializes, and subclasses add their own names in the same
 * way. Booleans and the 30-day sales count are turned into text on the way in and parsed back by
 * getBooleanPropertyValue and getIntegerPropertyValue on the way out. The two lists, skuIds and
 * awards, skip the store and are held as plain field references. Objects come either from the full
 * constructor or from the no-arg constructor followed by setters.
 */
package com.ralberex.commerce.domain_V1.domain.simpleimpl;

import com.ralberex.commerce.domain_V1.DomainException;
import com.ralberex.commerce.domain_V1.domain.Product;

import java.util.List;

public class ProductImpl extends BaseDomainModelImpl implements Product {

  private String id;
  private String name;
  private String type;
  private String description;
  private String briefDescription;
  private String brandProductName;
  private String brandName;
  private boolean discontinued;
  private boolean available;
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
  private String brandId;
  /**
   * Held by reference: the list passed to setSkuIds is the same object getSkuIds returns, so a
   * change made by the caller shows up here.
   */
  private List<String> skuIds;
  private List<String> awards;
  private Integer numberSoldInLast30Days;


  static {
    // Runs once when the class initializes, before any ProductImpl or subclass is built; "awards"
    // is not registered, because it lives only in its field.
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

  }

  /**
   * Stores each scalar argument under its property name in turn; the order of the setValue calls
   * does not affect the result, since each writes a different key.
   */
  public ProductImpl(String id, String name, String type, String brandName, String brandId, boolean discontinued,
      boolean available, String brandProductName, String description, String briefDescription,
      String productUrl, String white70PxImgUrl, String white130PxImgUrl, String white450PxImgUrl,
      String black70PxImgUrl, String black130PxImgUrl, String black450PxImgUrl, String largeImageUrl,
      String startDate, String endDate, String defaultSkuId, List<String> skuIds, List<String> awards,
      Integer numberSoldInLast30Days) {



    setValue("name", name);

    setValue("id", id);
    setValue("type", type);
    setValue("brandName", brandName);
    setValue("brandId", brandId);
    // Booleans are stored as text, so true becomes "true" and isDiscontinued parses it back later.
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

    // lists are kept in fields rather than as property values
    setSkuIds(skuIds);
    setAwards(awards);

    // Stored as text, so 42 becomes "42"; a null count throws NullPointerException here and the
    // product is never built.
    setValue("numberSoldInLast30Days", numberSoldInLast30Days.toString());

  }

  /**
   * Leaves every property unset and both lists null until the setters run.
   */
  public ProductImpl() {

  }


  @Override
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
  public String getBriefDescription() {
    return getPropertyValue("briefDescription");
  }

  public void setBriefDescription(String briefDescription) {
    setValue("briefDescription", briefDescription);
  }

  @Override
  public String getBrandProductName() {
    return getPropertyValue("brandProductName");
  }

  public void setBrandProductName(String completeName) {
    setValue("brandProductName", completeName);
  }

  @Override
  public String getBrandName() {
    return getPropertyValue("brandName");
  }

  public void setBrandName(String brandName) {
    setValue("brandName", brandName);
  }

  /**
   * Reads the "true"/"false" text written by the constructor or setDiscontinued; declared to throw
   * DomainException, so callers must handle it.
   */
  @Override
  public boolean isDiscontinued() throws DomainException {
    return getBooleanPropertyValue("discontinued");
  }

  public void setDiscontinued(boolean discontinued) {
    setValue("discontinued", Boolean.toString(discontinued));
  }

  @Override
  public boolean isAvailable() throws DomainException {
    return getBooleanPropertyValue("available");
  }

  public void setAvailable(boolean available) {
    setValue("available", Boolean.toString(available));
  }

  @Override
  public String getProductUrl() {
    return getPropertyValue("productUrl");
  }

  public void setProductUrl(String storeUrl) {
    setValue("productUrl", storeUrl);
  }

  @Override
  public String getBlack130PxImgUrl() {
    return getPropertyValue("black130PxImgUrl");
  }

  @Override
  public String getBlack450PxImgUrl() {
    return getPropertyValue("black450PxImgUrl");
  }

  @Override
  public String getBlack70PxImgUrl() {
    return getPropertyValue("black70PxImgUrl");
  }

  @Override
  public String getLargeImageUrl() {
    return getPropertyValue("largeImageUrl");
  }

  @Override
  public String getWhite130PxImgUrl() {
    return getPropertyValue("white130PxImgUrl");
  }

  @Override
  public String getWhite450PxImgUrl() {
    return getPropertyValue("white450PxImgUrl");
  }

  @Override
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
   * Dates are kept and returned as the raw strings given, with no parsing or range check in this
   * class.
   */
  @Override
  public String getEndDate() throws DomainException {
    return getPropertyValue("endDate");
  }

  @Override
  public String getStartDate() throws DomainException {
    return getPropertyValue("startDate");
  }

  public void setStartDate(String startDate) {
    setValue("startDate", startDate);
  }

  public void setEndDate(String endDate) {
    setValue("endDate", endDate);
  }

  @Override
  public String getDefaultSkuId() {
    return getPropertyValue("defaultSkuId");
  }

  public void setDefaultSkuId(String defaultSkuId) {
    setValue("defaultSkuId", defaultSkuId);
  }

  @Override
  public String getId() {
    return getPropertyValue("id");
  }

  public void setId(String id) {
    setValue("id", id);
  }

  /**
   * Returns the stored reference itself, so callers that change the list also change this
   * product's SKU ids.
   */
  @Override
  public List<String> getSkuIds() {
    return skuIds;
  }

  public void setSkuIds(List<String> skuIds) {
    this.skuIds = skuIds;
  }

  @Override
  public String getBrandId() {
    return getPropertyValue("brandId");
  }

/**
 * Like skuIds, the list is returned by reference, and it is not part of the registered property
 * names.
 */
@Override
public List<String> getAwards() {
	return awards;
}

/**
 * Parses the text stored by the constructor or setter, for example "42" back to 42.
 */
@Override
public Integer getNumberSoldInLast30Days() {
	return getIntegerPropertyValue("numberSoldInLast30Days");
}

public void setBrandId(String brandId) {
    setValue("brandId", brandId);
}


public void setAwards(List<String> awards) {
	this.awards = awards;
}

/**
 * Same text conversion as the constructor, so passing null throws NullPointerException before
 * anything is stored.
 */
public void setNumberSoldInLast30Days(Integer numberSoldInLast30Days) {
	setValue("numberSoldInLast30Days", numberSoldInLast30Days.toString());
}

@Override
public String getType() {
	return getPropertyValue("type");
}

public void setType(String type) {
	setValue("type", type);
}

}
