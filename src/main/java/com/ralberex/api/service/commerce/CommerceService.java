/*
 * Calls the remote commerce API for brands, SKUs, SKU groups, products, goals, ingredients and
 * categories, and turns each JSON reply into domain objects. Each public method builds a request
 * from a Method constant. List calls copy the caller's map into request parameters, and by-id
 * calls append the id to the method name. The request then runs through the inherited execute, and
 * resp.getData() is taken as a JSON string. That string goes to one of three private parsers:
 * parseJSON for a single concrete class, or parseProduct and parseSku for arrays whose element
 * class is picked from a type field. A JSONException from parsing is rethrown as an ApiException
 * with ReturnCode.GENERAL_ERROR.
 */
package com.ralberex.api.service.commerce;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.jackson.JacksonFactory;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.ReturnCode;
import com.ralberex.commerce.domain.domain.Brand;
import com.ralberex.commerce.domain.domain.Category;
import com.ralberex.commerce.domain.domain.Goal;
import com.ralberex.commerce.domain.domain.Ingredient;
import com.ralberex.commerce.domain.domain.Product;
import com.ralberex.commerce.domain.domain.Sku;
import com.ralberex.commerce.domain.domain.SkuGroup;
import com.ralberex.commerce.domain.domain.StackProducts;
import com.ralberex.commerce.domain.domain.simpleimpl.AccessoryProductImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.AccessorySkuImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.BrandImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.CategoryImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.ClothingProductImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.ClothingSkuImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.ComboAccessoryProductImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.ComboClothingProductImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.ComboMediaProductImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.ComboSupplementProductImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.GiftCardImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.GoalImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.IngredientImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.MediaProductImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.MediaSkuImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.ProductImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.RedeemableProductImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.SkuImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.StackImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.StackProductsImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.SupplementProductImpl;
import com.ralberex.commerce.domain.domain.simpleimpl.SupplementSkuImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommerceService extends AbstractService implements ICommerceService {
	/**
	 * Used only by parseSku, to warn about SKUs it leaves out.
	 */
	private static Logger log = LoggerFactory.getLogger(CommerceService.class);

	/**
	 * Method to get all brand
	 * 
	 * @throws ApiException
	 */
	@Override
	public List<? extends Brand> getBrands(Map<String, String> paramMap) throws ApiException {
		// Each map entry becomes one request parameter, and a null map sends the request with
		// none.
		APIRequest req = createAPIRequest(Method.COMMERCE_BRANDS);
		if (paramMap != null) {
			Iterator iter = paramMap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();

				String param = (String) entry.getKey();
				String value = (String) entry.getValue();

				req.addParam(param, value);
			}
		}
		APIResponse resp = execute(req);
		String data = resp.getData().toString();
		List<Brand> brands = new ArrayList<Brand>();
		try {
			// A missing brands key, or an element that Jackson cannot map to BrandImpl, surfaces
			// as a JSONException and is rewrapped below with the generic error code.
			brands = parseJSON(BrandImpl.class, data, "brands");
		} catch (JSONException ex) {
			throw new ApiException(ex.getMessage(), ReturnCode.GENERAL_ERROR);
		}
		return brands;
	}

	/**
	 * Method to get all Skus
	 * 
	 * @throws ApiException
	 */
	@Override
	public List<Sku> getSkus(Map<String, String> paramMap) throws ApiException {
		APIRequest req = createAPIRequest(Method.COMMERCE_SKUS);
		if (paramMap != null) {
			Iterator iter = paramMap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();

				String param = (String) entry.getKey();
				String value = (String) entry.getValue();

				req.addParam(param, value);
			}
		}
		APIResponse resp = execute(req);
		String data = resp.getData().toString();
		List<Sku> skus = new ArrayList<Sku>();
		try {
			// parseSku picks each element's class from its skuType, so the list can mix SKU
			// subclasses and leaves out SKUs of unknown type after logging a warning.
			skus = parseSku(data);
		} catch (JSONException ex) {
			throw new ApiException(ex.getMessage(), ReturnCode.GENERAL_ERROR);
		}
		return skus;
	}

	@Override
	public List<SkuGroup> getSkusBySkuGroupView(Map<String, String> paramMap) throws ApiException {
		APIRequest req = createAPIRequest(Method.COMMERCE_SKUS);
		// A null map is replaced so the view default below can be written into it.
		if (paramMap == null) {
			paramMap = new HashMap<String, String>();
		}
		// Unless the caller chose a view, the request asks for the skugroup view; when the
		// caller's own map lacks view, the entry is written into that same map, so the caller sees
		// it afterwards.
		if (!paramMap.containsKey("view")) {
			paramMap.put("view", "skugroup");
		}
		if (paramMap != null) {
			Iterator iter = paramMap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();

				String param = (String) entry.getKey();
				String value = (String) entry.getValue();

				req.addParam(param, value);
			}
		}
		APIResponse resp = execute(req);
		String data = resp.getData().toString();
		List<SkuGroup> skuGroup = new ArrayList<SkuGroup>();
		try {
			// The reply is read from a skuGroups array rather than the skus array that getSkus
			// reads, and each element is mapped to SkuGroup.
			skuGroup = parseJSON(SkuGroup.class, data, "skuGroups");
		} catch (JSONException ex) {
			throw new ApiException(ex.getMessage(), ReturnCode.GENERAL_ERROR);
		}
		return skuGroup;
	}

	/**
	 * Method to get all Products
	 * 
	 * @throws ApiException
	 */
	@Override
	public List<Product> getProducts(Map<String, String> paramMap) throws ApiException {
		APIRequest req = createAPIRequest(Method.COMMERCE_PRODUCTS);
		if (paramMap != null) {
			Iterator iter = paramMap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();

				String param = (String) entry.getKey();
				String value = (String) entry.getValue();

				req.addParam(param, value);
			}
		}
		APIResponse resp = execute(req);
		String data = resp.getData().toString();
		List<Product> products = new ArrayList<Product>();
		try {
			// parseProduct chooses the class per element from its type field, and unknown types
			// become plain ProductImpl instead of being dropped.
			products = parseProduct(data);
		} catch (JSONException ex) {
			throw new ApiException(ex.getMessage(), ReturnCode.GENERAL_ERROR);
		}
		return products;
	}

	@Override
	public Brand getBrandById(String id) throws ApiException {
		// Only null is rejected, before any request is made; the id is otherwise passed on as
		// given.
		if (id == null)
			throw new ApiException("Missing required parameter id", ReturnCode.MISSING_REQUIRED_PARAMETER);

		String method = Method.COMMERCE_BRAND.methodName();
		// The id is concatenated onto the method name with no separator added, so any delimiter
		// between the two must come from methodName() itself.
		String compositedMethod = method + id;
		APIRequest req = createAPIRequest(compositedMethod);
		APIResponse resp = execute(req);
		String data = resp.getData().toString();
		List<Brand> brands = new ArrayList<Brand>();
		try {
			brands = parseJSON(BrandImpl.class, data, "brands");
		} catch (JSONException ex) {
			throw new ApiException(ex.getMessage(), ReturnCode.GENERAL_ERROR);
		}
		// The reply is parsed as a list: the first brand is returned, null when the array is
		// empty, and any further elements are ignored.
		return (brands.size() > 0) ? brands.get(0) : null;
	}

	@Override
	public Sku getSkuById(String id) throws ApiException {
		if (id == null)
			throw new ApiException("Missing required parameter id", ReturnCode.MISSING_REQUIRED_PARAMETER);

		String method = Method.COMMERCE_SKU.methodName();
		String compositedMethod = method + id;
		APIRequest req = createAPIRequest(compositedMethod);
		APIResponse resp = execute(req);
		String data = resp.getData().toString();
		List<Sku> skus = new ArrayList<Sku>();
		try {
			skus = parseSku(data);
		} catch (JSONException ex) {
			throw new ApiException(ex.getMessage(), ReturnCode.GENERAL_ERROR);
		}
		// As with brands, the first SKU is returned, and null comes back when the array is empty
		// or every SKU had an unknown skuType.
		return (skus.size() > 0) ? skus.get(0) : null;
	}

	@Override
	public Product getProductById(String id) throws ApiException {
		if (id == null)
			throw new ApiException("Missing required parameter id", ReturnCode.MISSING_REQUIRED_PARAMETER);

		String method = Method.COMMERCE_PRODUCT.methodName();
		String compositedMethod = method + id;
		APIRequest req = createAPIRequest(compositedMethod);
		APIResponse resp = execute(req);
		String data = resp.getData().toString();
		List<Product> prouducts = new ArrayList<Product>();
		try {
			prouducts = parseProduct(data);
		} catch (JSONException ex) {
			throw new ApiException(ex.getMessage(), ReturnCode.GENERAL_ERROR);
		}
		// First product or null; unknown product types still come back as ProductImpl.
		return (prouducts.size() > 0) ? prouducts.get(0) : null;
	}

	@Override
	public List<? extends Goal> getGoals(Map<String, String> paramMap) throws ApiException {
		// Same flow as getBrands, reading a goals array into GoalImpl objects.
		APIRequest req = createAPIRequest(Method.COMMERCE_GOALS);
		if (paramMap != null) {
			Iterator iter = paramMap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();

				String param = (String) entry.getKey();
				String value = (String) entry.getValue();

				req.addParam(param, value);
			}
		}
		APIResponse resp = execute(req);
		String data = resp.getData().toString();
		List<Goal> goals = new ArrayList<Goal>();
		try {
			goals = parseJSON(GoalImpl.class, data, "goals");
		} catch (JSONException ex) {
			throw new ApiException(ex.getMessage(), ReturnCode.GENERAL_ERROR);
		}
		return goals;
	}

	@Override
	public List<? extends Ingredient> getIngredients(Map<String, String> paramMap) throws ApiException {
		// Same flow as getBrands, reading an ingredients array into IngredientImpl objects.
		APIRequest req = createAPIRequest(Method.COMMERCE_INGREDIENTS);
		if (paramMap != null) {
			Iterator iter = paramMap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();

				String param = (String) entry.getKey();
				String value = (String) entry.getValue();

				req.addParam(param, value);
			}
		}
		APIResponse resp = execute(req);
		String data = resp.getData().toString();
		List<Ingredient> ingredients = new ArrayList<Ingredient>();
		try {
			ingredients = parseJSON(IngredientImpl.class, data, "ingredients");
		} catch (JSONException ex) {
			throw new ApiException(ex.getMessage(), ReturnCode.GENERAL_ERROR);
		}
		return ingredients;
	}

	@Override
	public List<? extends Category> getCategories(Map<String, String> paramMap) throws ApiException {
		// Same flow as getBrands, reading a categories array into CategoryImpl objects.
		APIRequest req = createAPIRequest(Method.COMMERCE_CATEGORIS);
		if (paramMap != null) {
			Iterator iter = paramMap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();

				String param = (String) entry.getKey();
				String value = (String) entry.getValue();

				req.addParam(param, value);
			}
		}
		APIResponse resp = execute(req);
		String data = resp.getData().toString();
		List<Category> categories = new ArrayList<Category>();
		try {
			categories = parseJSON(CategoryImpl.class, data, "categories");
		} catch (JSONException ex) {
			throw new ApiException(ex.getMessage(), ReturnCode.GENERAL_ERROR);
		}
		return categories;
	}

	/**
	 * Expects a top-level products array, and a missing key throws JSONException. Each element's
	 * type string selects a ProductImpl subclass through getProductType, and Jackson then maps the
	 * element's text onto that class with a fresh ObjectMapper from JacksonFactory. The instance
	 * from getProductType is used only for its getClass().
	 */
	private List<Product> parseProduct(String data) throws JSONException {
		JSONObject myjson = new JSONObject(data);
		JSONArray products = myjson.getJSONArray("products");
		ArrayList<Product> prodList = new ArrayList<Product>();

		for (int i = 0; i < products.length(); i++) {
			JSONObject obj = (JSONObject) products.get(i);
			// An element without a type field makes getString throw JSONException, which aborts
			// the whole parse rather than skipping that product.
			String type = obj.getString("type");
			ProductImpl prodImpl = getProductType(type);
			ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();
			try {
				Product prod = om.readValue(obj.toString(), prodImpl.getClass());
				prodList.add(prod);
			} catch (IOException e) {
				// A product that fails to map is logged and fails the parse.
				e.printStackTrace();
				throw new JSONException(e.getMessage());
			} catch (Exception e) {
				e.printStackTrace();
				throw new JSONException(e.getMessage());
			}
		}
		return prodList;
	}

	/**
	 * Compares exactly and case-sensitively. For example, "comboMediaProduct" yields
	 * ComboMediaProductImpl, while null or any unlisted value falls through to ProductImpl.
	 */
	private ProductImpl getProductType(String type) {
		return "supplementProduct".equals(type) ? new SupplementProductImpl()
				: ("clothingProduct".equals(type) ? new ClothingProductImpl()
						: ("accessoryProduct".equals(type) ? new AccessoryProductImpl()
								: ("mediaProduct".equals(type) ? new MediaProductImpl()
										: "redeemableProduct".equals(type) ? new RedeemableProductImpl()
												: ("comboAccessoryProduct".equals(type) ? new ComboAccessoryProductImpl()
														: ("comboClothingProduct".equals(type) ? new ComboClothingProductImpl()
																: ("comboMediaProduct".equals(type) ? new ComboMediaProductImpl()
																		: ("comboSupplementProduct".equals(type) ? new ComboSupplementProductImpl()
																				: new ProductImpl())))))));
	}

	/**
	 * Unlike getProductType there is no fallback class: configurableSku maps to StackImpl and
	 * redeemableSku to GiftCardImpl, and null or any unlisted type gives null, which parseSku
	 * treats as "skip this element".
	 */
	private SkuImpl getSkuType(String type) {
		return "supplementSku".equals(type) ? new SupplementSkuImpl()
				: ("configurableSku".equals(type) ? new StackImpl() : ("clothingSku".equals(type) ? new ClothingSkuImpl()
						: ("accessorySku".equals(type) ? new AccessorySkuImpl() : ("mediaSku".equals(type)
								? new MediaSkuImpl() : ("redeemableSku".equals(type) ? new GiftCardImpl() : null)))));

	}

	/**
	 * Reads the top-level skus array. Elements whose skuType has no class are logged and left out,
	 * so the result can be shorter than the array, and an empty array gives an empty list.
	 */
	private List<Sku> parseSku(String data) throws JSONException {
		JSONObject myjson = new JSONObject(data);
		JSONArray skus = myjson.getJSONArray("skus");
		List<Sku> skuList = new ArrayList<Sku>();

		for (int i = 0; i < skus.length(); i++) {
			JSONObject obj = (JSONObject) skus.get(i);
			// A SKU with no skuType field throws JSONException and aborts the parse instead of
			// being skipped like an unknown type.
			String type = obj.getString("skuType");
			SkuImpl skuImpl = getSkuType(type);
			if (skuImpl == null) {
				log.warn("Skipping sku with unknown skuType: " + type);
				continue;
			}
			ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();
			Sku sku;
			try {
				sku = (Sku) om.readValue(obj.toString(), skuImpl.getClass());
				// A configurable SKU's stackProductDetail is parsed separately into
				// StackProductsImpl objects after Jackson has mapped the SKU. The result is then
				// set on the StackImpl, replacing whatever the first mapping put in that field.
				if ("configurableSku".equals(type)) {
					StackImpl cSku = (StackImpl) sku;
					String detail = obj.getString("stackProductDetail");
					// wrap the raw detail array so it can be parsed by key
					detail = "{\"stackProductDetail\": " + detail + "}";
					StackProductsImpl sProducts = new StackProductsImpl();
					// The key must match the one written into the wrapper above; for example, a
					// detail of [{...},{...}] becomes {"stackProductDetail": [{...},{...}]}, which
					// parseJSON then reads as a two-element array.
					List<? extends StackProducts> stackProducts = parseJSON(StackProductsImpl.class, detail,
							"stackProductDetail");
					cSku.setStackProductDetail(stackProducts);
					sku = cSku;
				}
				skuList.add(sku);
			} catch (IOException e) {
				e.printStackTrace();
				throw new JSONException(e.getMessage());
			}
		}
		return skuList;
	}

	/**
	 * Parses replies holding one array under keyWord, mapping every element with Jackson to the
	 * concrete class type and keeping array order. An empty array yields an empty list. A missing
	 * key or any mapping failure throws JSONException, so one bad element fails the whole call.
	 */
	private <T> List<T> parseJSON(Class<? extends T> type, String data, String keyWord) throws JSONException {
		JSONObject myjson = new JSONObject(data);
		JSONArray jsonarray = myjson.getJSONArray(keyWord);
		List<T> list = new ArrayList<T>();

		for (int i = 0; i < jsonarray.length(); i++) {
			JSONObject obj = (JSONObject) jsonarray.get(i);
			ObjectMapper om = JacksonFactory.getInstance().createDefaultObjectMapper();
			T t;
			try {
				// The type parameter lets callers ask for a list of an interface such as Brand
				// while Jackson builds the implementation class passed in, such as BrandImpl.
				t = om.readValue(obj.toString(), type);
				list.add(t);
			} catch (Exception e) {
				e.printStackTrace();
				throw new JSONException(e.getMessage());
			}
		}
		return list;
	}

}
