/*
 * Declares product lookups: findAll returns every product as a List, and findBySku returns the
 * single Product matching a SKU string.
 */
package com.ralberex.api.service.products;

import com.ralberex.api.entity.product.Product;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.IAPIService;

import java.util.List;

/**
 * Basic interface for retrieving Products.
 * 
 * @see com.ralberex.api.service.IAPIService
 * 
 */
public interface ICommunityProductsService extends IAPIService {
	List<Product> findAll() throws ApiException;

	Product findBySku(String sku) throws ApiException;
}
