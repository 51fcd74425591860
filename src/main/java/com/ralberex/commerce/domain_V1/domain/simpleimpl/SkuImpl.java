/*
 * Abstract base for SKUs that keeps name, flags, ids, type, origin country and add-to-cart link as
 * named string values in the inherited property store. A static block registers those names once
 * when the class initializes, before any subclass static block adds more, as GiftCardImpl does
 * with "amount". The three boolean flags are written with Boolean.toString and read back through
 * getBooleanPropertyValue. Only the disallowed-countries array lives in a field, by reference.
 * Instances are made through subclasses, either with the full constructor or the no-arg one plus
 * setters.
 */
package com.ralberex.commerce.domain_V1.domain.simpleimpl;

import com.ralberex.commerce.domain_V1.domain.Sku;

public abstract class SkuImpl extends BaseDomainModelImpl implements Sku {

  private String name;
  /**
   * Array kept by reference: whatever array the constructor or setter receives is the one the
   * getter returns.
   */
  private String[] disallowedCountries;
  private String addToCartUrl;
  private String id;
  private String productId;
  private String skuDisplayName;
  private String skuType;
  private String countryOfOrigin;
  private boolean available;
  private boolean discontinued;
  private boolean qualifiesForFreeShipping;

  static {
    // Registers the SKU property names once at class initialization, so they are known before any
    // constructor calls setValue.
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


  /**
   * Writes each scalar argument under its property name, converting the three booleans to
   * "true"/"false" text first.
   */
  public SkuImpl(String name, boolean available, boolean discontinued, String addToCartUrl, String id,
      String productId, String skuDisplayName, String skuType, String countryOfOrigin,
      String[] disallowedCountries, boolean qualifiesForFreeShipping) {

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
    setValue("qualifiesForFreeShipping", Boolean.toString(qualifiesForFreeShipping));
    // Stored without copying, so later changes to the caller's array are visible through
    // getDisallowedCountries.
    this.disallowedCountries = disallowedCountries;
  }

  /**
   * Leaves every property unset and the array null; subclasses such as GiftCardImpl rely on this
   * constructor.
   */
  public SkuImpl() {

  }


  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.Sku#getName()
   */
  @Override
  public String getName() {
    return getPropertyValue("name");
  }

  public void setName(String name) {
    setValue("name", name);
  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.Sku#isDiscontinued()
   */
  @Override
  public boolean isDiscontinued() {
    // Parses the "true"/"false" text written by the constructor or setDiscontinued.
    return getBooleanPropertyValue("discontinued");
  }

  public void setDiscontinued(boolean discontinued) {
    setValue("discontinued", Boolean.toString(discontinued));
  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.Sku#isAvailable()
   */
  @Override
  public boolean isAvailable() {
    return getBooleanPropertyValue("available");
  }

  public void setAvailable(boolean available) {
    setValue("available", Boolean.toString(available));
  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.Sku#getAddToCartUrl()
   */
  @Override
  public String getAddToCartUrl() {
    return getPropertyValue("addToCartUrl");
  }

  public void setAddToCartUrl(String addToCartUrl) {
    setValue("addToCartUrl", addToCartUrl);
  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.Sku#getId()
   */
  @Override
  public String getId() {
    return getPropertyValue("id");
  }

  public void setId(String id) {
    setValue("id", id);
  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.Sku#getProductId()
   */
  @Override
  public String getProductId() {
    return getPropertyValue("productId");
  }

  public void setProductId(String productId) {
    setValue("productId", productId);
  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.Sku#getSkuDisplayName()
   */
  @Override
  public String getSkuDisplayName() {
    return getPropertyValue("skuDisplayName");
  }

  public void setSkuDisplayName(String skuDisplayName) {
    setValue("skuDisplayName", skuDisplayName);
  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.Sku#getSkuType()
   */
  @Override
  public String getSkuType() {
    return getPropertyValue("skuType");
  }

  public void setSkuType(String skuType) {
    setValue("skuType", skuType);
  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.Sku#getCountryOfOrigin()
   */
  @Override
  public String getCountryOfOrigin() {
    return getPropertyValue("countryOfOrigin");
  }

  public void setCountryOfOrigin(String countryOfOrigin) {
    setValue("countryOfOrigin", countryOfOrigin);
  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.Sku#getDisallowedCountries()
   */
  @Override
  public String[] getDisallowedCountries() {
    // Returns the stored array itself rather than a copy, so changes to it affect this SKU.
    return disallowedCountries;
  }

  public void setDisallowedCountries(String[] disallowedCountries) {
    this.disallowedCountries = disallowedCountries;
  }

  /**
   * Reads the flag stored as text by the constructor or setQualifiesForFreeShipping and parses it
   * back to a boolean.
   */
  @Override
  public boolean getQualifiesForFreeShipping() {
    return getBooleanPropertyValue("qualifiesForFreeShipping");
  }

  public void setQualifiesForFreeShipping(boolean qualifiesForFreeShipping) {
    setValue("qualifiesForFreeShipping", Boolean.toString(qualifiesForFreeShipping));
  }


}
