package com.ralberex.api.service.products;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.product.Product;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;

import java.util.List;

/**
 * Implementation of the Community Products service.
 * 
 * @see com.ralberex.api.service.AbstractService
 * 
 */
public class CommunityProductsService extends AbstractService implements
		ICommunityProductsService {

	/**
	 * Retrieves all products.
	 * 
	 * @return <code>List</code>
	 * @throws ApiException
	 */
	public List<Product> findAll() throws ApiException {
		APIRequest req = createAPIRequest(Method.PRODUCT_GET_ALL, Product.class);
		APIResponse res = execute(req);

		// Unchecked cast: element types are not verified here, so a mismatch surfaces as
		// ClassCastException only when an item is read.
		return (List<Product>) res.getEntity();
	}

	/**
	 * Retrieves a specific Product by supplying the Product's SKU.
	 * 
	 * @param sku
	 * @return Product
	 * @throws ApiException
	 */
	public Product findBySku(String sku) throws ApiException {
		APIRequest req = createAPIRequest(Method.PRODUCT_GET_BY_SKU,
				Product.class);
		// The SKU is sent unchanged; no blank or null check is made here.
		req.addParam("sku", sku);
		APIResponse res = execute(req);

		return (Product) res.getEntity();
	}
}
