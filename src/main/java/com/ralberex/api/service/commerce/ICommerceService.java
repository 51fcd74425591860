/*
 * Declares the commerce lookups that CommerceService implements: list queries that take optional
 * string request parameters, and lookups by id that return one object.
 */
package com.ralberex.api.service.commerce;

import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;
import com.ralberex.commerce.domain.domain.Brand;
import com.ralberex.commerce.domain.domain.Category;
import com.ralberex.commerce.domain.domain.Goal;
import com.ralberex.commerce.domain.domain.Ingredient;
import com.ralberex.commerce.domain.domain.Product;
import com.ralberex.commerce.domain.domain.Sku;
import com.ralberex.commerce.domain.domain.SkuGroup;

import java.util.List;
import java.util.Map;

public abstract interface ICommerceService extends IAPIService {
	public List<? extends Brand> getBrands(Map<String, String> params) throws ApiException;

	public List<Sku> getSkus(Map<String, String> params) throws ApiException;
	/**
	 * Queries the same SKU method as getSkus but returns SKU groups; CommerceService defaults the
	 * view parameter to skugroup.
	 */
	public List<SkuGroup> getSkusBySkuGroupView(Map<String, String> params) throws ApiException;

	public List<Product> getProducts(Map<String, String> params) throws ApiException;
	
	/**
	 * In CommerceService these by-id lookups reject a null id with MISSING_REQUIRED_PARAMETER and
	 * return null when nothing matches.
	 */
	public Brand getBrandById(String id) throws ApiException;

	public Sku getSkuById(String id) throws ApiException;

	public Product getProductById(String id) throws ApiException;
	
	public List<? extends Goal> getGoals(Map<String, String> params) throws ApiException;
	
	public List<? extends Ingredient>  getIngredients(Map<String, String> params) throws ApiException;
	
	public List<? extends Category> getCategories(Map<String, String> params) throws ApiException;
}
