package com.ralberex.commerce.domain.domain;

/**
 * Commerce Domain Sku: one buyable variant of a product. Base of the sku kinds.
 * 
 */
public interface Sku extends BaseDomainModel {

	public String getId();

	public String getName();

	public String getSkuType();

	public String getProductId();

	public boolean isDiscontinued();

	public boolean isAvailable();

	public String getAddToCartUrl();

	public String getCountryOfOrigin();

	public String[] getDisallowedCountries();

	public boolean getQualifiesForFreeShipping();
}
