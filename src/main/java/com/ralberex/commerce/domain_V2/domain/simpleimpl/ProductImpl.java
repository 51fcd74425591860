/*
 * Base product model whose scalar values live in the property store inherited from
 * BaseDomainModelImpl rather than in its own fields. The static block registers the property names
 * once, at class initialization. Each setter writes a string with setValue, and each getter reads
 * it back with getPropertyValue or a typed variant, so booleans and the sales count round-trip
 * through their text form. The two lists, skuIds and awards, are the exception: they are held by
 * reference in fields. Subclasses call the full constructor through super and then add their own
 * properties.
 */
package com.ralberex.commerce.domain_V2.domain.simpleimpl;

import com.ralberex.commerce.domain_V2.DomainException;
import com.ralberex.commerce.domain_V2.domain.Product;

import java.util.List;

public class ProductImpl extends BaseDomainModelImpl implements Product {
	
	static { 
		// These names go into the collection returned by the inherited static getProperties(),
		// which the subclasses' static blocks also call. awards is not among the names registered
		// here.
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
	 * Writes each scalar argument into the property store in turn. The booleans become text via
	 * Boolean.toString, so discontinued = true is stored as "true". The count is stored via
	 * toString, so 42 becomes "42", and a null count throws NullPointerException partway through
	 * construction.
	 */
	public ProductImpl(String id, String name, String type, String brandName, String brandId,
		boolean discontinued, boolean available, String brandProductName, String description,
		String briefDescription, String productUrl, String white70PxImgUrl, String white130PxImgUrl,
		String white450PxImgUrl, String black70PxImgUrl, String black130PxImgUrl, String black450PxImgUrl,
		String largeImageUrl, String startDate, String endDate, String defaultSkuId, List<String> skuIds,
		List<String> awards, Integer numberSoldInLast30Days) {
			
			this.setValue("name", name);
			this.setValue("id", id);
			this.setValue("type", type);
			this.setValue("brandName", brandName);
			this.setValue("brandId", brandId);
			this.setValue("discontinued", Boolean.toString(discontinued));
			this.setValue("available", Boolean.toString(available));
			this.setValue("brandProductName", brandProductName);
			this.setValue("description", description);
			this.setValue("briefDescription", briefDescription); 
			this.setValue("productUrl", productUrl);
			
			this.setValue("white70PxImgUrl", white70PxImgUrl);
			this.setValue("white130PxImgUrl", white130PxImgUrl);
			this.setValue("white450PxImgUrl", white450PxImgUrl);
			
			this.setValue("black70PxImgUrl", black70PxImgUrl);
			this.setValue("black130PxImgUrl", black130PxImgUrl);
			this.setValue("black450PxImgUrl", black450PxImgUrl);
			this.setValue("largeImageUrl", largeImageUrl);
			
			this.setValue("startDate", startDate);
			this.setValue("endDate", endDate);
			this.setValue("defaultSkuId", defaultSkuId);
			// The lists bypass setValue and are kept as the same objects the caller passed, so
			// later changes to those lists show through getSkuIds and getAwards.
			this.setSkuIds(skuIds);
			this.setAwards(awards);
			this.setValue("numberSoldInLast30Days", numberSoldInLast30Days.toString());
			
		}

	/**
	 * Leaves every property unset; callers fill the instance through the setters afterwards.
	 */
	public ProductImpl() {}

	@Override
	public String getName() {
		return this.getPropertyValue("name");
	}

	public void setName(String name) {
		this.setValue("name", name);
	}

	@Override
	public String getDescription() {
		return this.getPropertyValue("description");
	}

	public void setDescription(String description) {
		this.setValue("description", description);
	}

	@Override
	public String getBriefDescription() {
		return this.getPropertyValue("briefDescription");
	}

	public void setBriefDescription(String briefDescription) {
		this.setValue("briefDescription", briefDescription);
	}

	@Override
	public String getBrandProductName() {
		return this.getPropertyValue("brandProductName");
	}

	/**
	 * Stores the argument under brandProductName, the same key that getBrandProductName reads.
	 */
	public void setBrandProductName(String completeName) {
		this.setValue("brandProductName", completeName);
	}

	@Override
	public String getBrandName() {
		return this.getPropertyValue("brandName");
	}

	public void setBrandName(String brandName) {
		this.setValue("brandName", brandName);
	}

	/**
	 * Reads the text written by the constructor or setDiscontinued, which is "true" or "false"
	 * whenever it was set through this class, and converts it with the inherited boolean accessor.
	 */
	@Override
	public boolean isDiscontinued() throws DomainException {
		return this.getBooleanPropertyValue("discontinued");
	}

	public void setDiscontinued(boolean discontinued) {
		this.setValue("discontinued", Boolean.toString(discontinued));
	}

	@Override
	public boolean isAvailable() throws DomainException {
		return this.getBooleanPropertyValue("available");
	}

	public void setAvailable(boolean available) {
		this.setValue("available", Boolean.toString(available));
	}

	@Override
	public String getProductUrl() {
		return this.getPropertyValue("productUrl");
	}
	public void setProductUrl(String storeUrl) {
		this.setValue("productUrl", storeUrl);
	}

	@Override
	public String getBlack130PxImgUrl() {
		return this.getPropertyValue("black130PxImgUrl");
	}

	@Override
	public String getBlack450PxImgUrl() {
		return this.getPropertyValue("black450PxImgUrl");
	}

	@Override
	public String getBlack70PxImgUrl() {
		return this.getPropertyValue("black70PxImgUrl");
	}

	@Override
	public String getLargeImageUrl() {
		return this.getPropertyValue("largeImageUrl");
	}

	@Override
	public String getWhite130PxImgUrl() {
		return this.getPropertyValue("white130PxImgUrl");
	}

	@Override
	public String getWhite450PxImgUrl() {
		return this.getPropertyValue("white450PxImgUrl");
	}

	@Override
	public String getWhite70PxImgUrl() {
		return this.getPropertyValue("white70PxImgUrl");
	}

	/**
	 * Each sized image setter writes the key its matching getter reads; for example,
	 * setWhite70PxImgUrl writes white70PxImgUrl, which getWhite70PxImgUrl returns.
	 */
	public void setWhite70PxImgUrl ( String white70Url ){
		this.setValue("white70PxImgUrl", white70Url ) ;
	}

	public void setWhite130PxImgUrl ( String white130Url ){
		this.setValue("white130PxImgUrl", white130Url ) ;
	}

	public void setWhite450PxImgUrl( String white450Url ){
		this.setValue("white450PxImgUrl", white450Url);
	}

	public void setBlack70PxImgUrl( String black70Url ){
		this.setValue("black70PxImgUrl", black70Url);
	}

	public void setBlack130PxImgUrl( String black130Url ){
		this.setValue("black130PxImgUrl", black130Url);
	}

	public void setBlack450PxImgUrl( String black450Url ){
		this.setValue("black450PxImgUrl", black450Url);
	}

	public void setLargeImageUrl(String largeImageUrl){
		this.setValue("largeImageUrl", largeImageUrl);
	}

	/**
	 * Dates are kept and returned as the raw strings given to the constructor or setters; nothing
	 * here parses or checks them.
	 */
	@Override
	public String getEndDate() throws DomainException {
		return this.getPropertyValue("endDate");
	}

	@Override
	public String getStartDate() throws DomainException {
		return this.getPropertyValue("startDate");
	}
	
	public void setStartDate(String startDate) {
		this.setValue("startDate", startDate);
	}
	
	public void setEndDate(String endDate) {
		this.setValue("endDate", endDate);
	}

	@Override
	public String getDefaultSkuId() {
		return this.getPropertyValue("defaultSkuId");
	}

	public void setDefaultSkuId(String defaultSkuId) {
		this.setValue("defaultSkuId", defaultSkuId);
	}

	@Override
	public String getId() {
		return this.getPropertyValue("id");
	}
	
	public void setId (String id){
		this.setValue("id", id);
	}

	private boolean available;
	private String black130PxImgUrl;
	private String black450PxImgUrl;
	private String black70PxImgUrl;
	private String brandId;
	private String brandName;
	private String brandProductName;
	private String briefDescription;
	private String defaultSkuId;
	private String description;
	private boolean discontinued;
	private String largeImageUrl;
	private String name;
	private String productUrl;
	private String type;
	private String white130PxImgUrl;
	private String white450PxImgUrl;
	private String white70PxImgUrl;
	private List<String> skuIds;
	private String id;
	private String startDate;
	private String endDate;
	private List<String> awards;
	private Integer numberSoldInLast30Days;
	
	
	/**
	 * Returns the field itself, not a property-store value. It is therefore null after the no-arg
	 * constructor until setSkuIds runs, and the caller gets the same list object that was stored.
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
		return this.getPropertyValue("brandId");
	}

	/**
	 * Like getSkuIds, returns the stored list reference directly, null until set.
	 */
	@Override
	public List<String> getAwards() {
		return awards;
	}

	/**
	 * Reads the count's text form, written by toString in the constructor or setter, through the
	 * inherited integer accessor.
	 */
	@Override
	public Integer getNumberSoldInLast30Days() {
		return this.getIntegerPropertyValue("numberSoldInLast30Days");
	}

	public void setBrandId(String brandId) {
		this.setValue("brandId" , brandId);
	}

	public void setAwards(List<String> awards) {
		this.awards = awards;
	}
	
	/**
	 * Stores the count as text, so 42 becomes "42"; a null argument throws NullPointerException
	 * from toString.
	 */
	public void setNumberSoldInLast30Days(Integer numberSoldInLast30Days) {
		this.setValue("numberSoldInLast30Days", numberSoldInLast30Days.toString());
	}

	@Override
	public String getType() {
		return this.getPropertyValue("type");
	}
	
	public void setType(String type) {
		this.setValue("type", type);
	}

}
