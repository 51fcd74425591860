/*
 * Holds the data shared by the product types and exposes it through the Product interface. Most
 * values are kept as text in the property store of BaseDomainModelImpl: the setters and the full
 * constructor call setValue with a property name, and the getters read the value back with
 * getPropertyValue. Flags are read with getBooleanPropertyValue and the sales count with
 * getIntegerPropertyValue. The SKU id list and the awards list are the exception: they are held in
 * plain fields and returned as the same list references. Subclasses call the full constructor
 * first, then store their own extra properties and register the extra names in their own static
 * blocks.
 */
package com.ralberex.commerce.domain_V3.domain.simpleimpl;

import com.ralberex.commerce.domain_V3.DomainException;
import com.ralberex.commerce.domain_V3.domain.Product;

import java.util.List;

public class ProductImpl extends BaseDomainModelImpl implements Product {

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
	 * Kept as a list reference rather than in the property store. The constructor and setSkuIds
	 * store the caller's list itself, so later changes to that list show through getSkuIds.
	 */
	private List<String> skuIds;
	
	/**
	 * Held the same way as skuIds, and not added in the static block, so this field is its only
	 * storage.
	 */
	private List<String> awards;
	private Integer numberSoldInLast30Days;

	static {
		// Runs once at class initialisation, before any subclass static block. It adds the names
		// used with setValue below, plus skuIds, and subclasses append their own names after
		// these.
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
	 * Fills every common property in one pass. productType is stored under the name "type", the
	 * booleans are turned into text, and the two lists are kept by reference.
	 */
	public ProductImpl(String id, String name, String productType, String brandName, String brandId, 
		boolean discontinued, boolean available, String brandProductName,
		String description, String briefDescription, String productUrl,
		String white70PxImgUrl, String white130PxImgUrl, String white450PxImgUrl, String black70PxImgUrl,
		String black130PxImgUrl, String black450PxImgUrl, String largeImageUrl, String startDate, String endDate,
		String defaultSkuId, List<String> skus, List<String> awards, Integer numberSoldInLast30Days) {

		setValue("name", name);
		setValue("id", id);
		setValue("type", productType);
		setValue("brandName", brandName);
		setValue("brandId", brandId);
		// Flags are stored as the text "true" or "false", and isDiscontinued and isAvailable turn
		// them back into booleans through getBooleanPropertyValue. For example, discontinued =
		// true is stored as "true".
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
		setSkuIds(skus);
		setAwards(awards);
		// numberSoldInLast30Days must not be null, because calling toString() on a null Integer
		// throws NullPointerException and the constructor fails. A count of 42 is stored as "42"
		// and returned by getNumberSoldInLast30Days through getIntegerPropertyValue.
		setValue("numberSoldInLast30Days", numberSoldInLast30Days.toString()); 

	}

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
	public String getBrandName()  {
		return getPropertyValue("brandName");
	}

	public void setBrandName(String brandName) {
		setValue("brandName", brandName);
	}

	/**
	 * This getter declares DomainException, as do isAvailable, getStartDate and getEndDate, so
	 * callers must handle it. The other getters in this class declare no exception.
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

	/**
	 * Takes the URL under the parameter name storeUrl but stores it under "productUrl", the name
	 * that getProductUrl reads.
	 */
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

	//setters for images
	public void setWhite70PxImgUrl(String white70Url){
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
	 * Dates are stored and returned as the text given. Nothing here parses them or compares the
	 * start date with the end date.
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

	public void setEndDate(String endDate){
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

	public void setId(String id){
		setValue("id", id); 
	}

	/**
	 * Returns the stored list itself. It is null when neither the constructor nor setSkuIds has
	 * set it.
	 */
	@Override
	public List<String> getSkuIds() {
		return skuIds;
	}

	public void setSkuIds(List<String> skus) {
		this.skuIds = skus;
	}

	@Override
	public String getBrandId() {
		return getPropertyValue("brandId"); 
	}

	@Override
	public List<String> getAwards() {
		return awards;
	}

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
	 * Same rule as the constructor: a null count throws NullPointerException before setValue runs,
	 * so the previous value stays in place.
	 */
	public void setNumberSoldInLast30Days(Integer numberSoldInLast30Days) {
		setValue("numberSoldInLast30Days", numberSoldInLast30Days.toString()); 
	}
	
	/**
	 * Reads the value that the constructor received as productType.
	 */
	@Override
	public String getType() {
		return getPropertyValue("type");
	}

	public void setType(String type) {
		setValue("type", type); 
	}

	
}
