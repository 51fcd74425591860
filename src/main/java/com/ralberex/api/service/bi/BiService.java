/*
 * Sends business-intelligence calls to the API and turns caller data into string request
 * parameters. Each method builds a request with the inherited createAPIRequest, adds its
 * parameters, runs it through execute, and, for reads, casts the response entity to the class
 * named when the request was built. Values are sent in three forms: pipe-joined strings for brand
 * popularity, List.toString text for the sold-30 batches, and dates from one shared formatter.
 * getMachineIdList is the only method that reads return codes itself, so it can loop over pages
 * until the server reports an out-of-range page.
 */
package com.ralberex.api.service.bi;

import com.ralberex.api.APIRequest;
import com.ralberex.api.APIResponse;
import com.ralberex.api.entity.bi.BrandPopularity;
import com.ralberex.api.entity.bi.BrandPopularityList;
import com.ralberex.api.entity.bi.MachineId;
import com.ralberex.api.entity.bi.MachineIdInfo;
import com.ralberex.api.entity.bi.MachineIdList;
import com.ralberex.api.entity.bi.ProductSold30EntityList;
import com.ralberex.api.entity.bi.SkuSold30EntityList;
import com.ralberex.api.exception.ApiException;
import com.ralberex.api.service.AbstractService;
import com.ralberex.api.type.Method;
import com.ralberex.api.type.ReturnCode;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BiService extends AbstractService implements IBiService {
	
        public static final String DELIMITER = "|";
        /**
         * SimpleDateFormat keeps mutable parse state, so this single static instance may only be
         * used under its own lock, which formatDate takes.
         */
        private static final DateFormat df = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss.SSS");

        /**
         * Lock on df so that concurrent requests cannot interleave inside format and produce mixed
         * date strings; the pattern runs from year down to milliseconds in the default time zone.
         */
        private static String formatDate(Date date) {
                synchronized (df) {
                        return df.format(date);
                }
        }

		@Override
        public BrandPopularityList getBrandPopularity() throws ApiException {
        	
        	// Passing the entity class here is what makes the cast on the response entity below
        	// valid.
        	APIRequest req = createAPIRequest(Method.BI_GET_BRAND_POPULARITY, BrandPopularityList.class);
	        	
	        APIResponse resp = execute(req);
        	
            return (BrandPopularityList)resp.getEntity();
        }

        @Override
        public void setBrandPopularity(BrandPopularityList brandPopularityList) throws ApiException{            
                // Three parallel strings are built so that position k in each one belongs to the
                // same brand: brands (5, 10, "A") and (7, 20, "B") give "5|7", "10|20" and "A|B".
                // An empty list sends three empty strings, and a null field is appended as the
                // text "null".
                String brandId = "";
                String popularity = "";
                String name = "";
                boolean firstTime = true;

                List<BrandPopularity> brandPopularities = brandPopularityList.getBrandPopularities();
                for(BrandPopularity bp: brandPopularities)
                {
                        // firstTime places the separator only between items, never before the
                        // first one.
                        if(!firstTime) {
                                brandId += "|";
                                popularity += "|";
                                name += "|";
                        }
                        brandId += bp.getId();
                        popularity += bp.getPopularity();
                        name += bp.getName();
                        firstTime = false;
                }

                // No entity class is given, because the response body is not used.
                APIRequest req = createAPIRequest(Method.BI_SET_BRAND_POPULARITY);
                req.addParam("brandId", brandId);
                req.addParam("popularity", popularity);
                req.addParam("name", name);

                execute(req);

        }

		@Override
		public MachineIdInfo getMachineIdInfo(Date begin, Date end) throws ApiException{
			
			String beginString = formatDate(begin);
			String endString = formatDate(end);
			
			APIRequest infoReq = createAPIRequest(Method.BI_MACHINEIDS_INFO, MachineIdInfo.class);
			infoReq.addParam("begin_date", beginString);
			infoReq.addParam("end_date", endString);

			APIResponse infoResp = execute(infoReq);
			
			return (MachineIdInfo)infoResp.getEntity();
			
		}
		
		@Override
		public MachineIdList getMachineIdList(Date begin, Date end) throws ApiException{
			// Collects machine IDs across all pages in the order the pages are returned.
			MachineIdList runningList = new MachineIdList();
			
			String beginString = formatDate(begin);
			String endString = formatDate(end);
			
			// Paging starts at 0 and goes up by one after each successful page.
			int i = 0;
			while(true) {
				APIRequest req = createAPIRequest(Method.BI_MACHINEIDS, MachineIdList.class);
				req.addParam("begin_date", beginString);
				req.addParam("end_date", endString);
				req.addParam("page", Integer.toString(i));
				
				APIResponse resp = execute(req);
				
				// An out-of-range page code is how the loop ends; whatever was collected is
				// returned, so if page 0 is already out of range the result is empty.
				if (resp.getReturnCode().equals(ReturnCode.PARAMETER_RANGE_IS_INVALID)) {
					return runningList;	//we got a parameter for page that was out of bounds
				} else if (!resp.getReturnCode().equals(ReturnCode.SUCCESS)) { 
					// Any other failure throws with the server's message and code, and the pages
					// collected so far are thrown away.
					throw new ApiException(resp.getErrorMessage(), resp.getReturnCode());
				} else {
					List<MachineId> machineIds = ((MachineIdList)resp.getEntity()).getMachineIds();

					for (MachineId curMachineId : machineIds) {
						runningList.add(curMachineId);		//add it to our overall list
					}
				}
				++i;		//increment the page
			}
				
		}

        /**
         * skus is passed through unchanged; the no-argument overload passes null for it.
         */
        public SkuSold30EntityList getSold30Data(String skus) throws ApiException{
            APIRequest req = createAPIRequest(Method.BI_SOLD30_GET_SKUS, SkuSold30EntityList.class);
            req.addParam("skus", skus);
            APIResponse resp = execute(req);
            return (SkuSold30EntityList)resp.getEntity();
        }

        public SkuSold30EntityList getSold30Data() throws ApiException{
            return getSold30Data(null);
        }

        public ProductSold30EntityList getSold30ProductData(String skus) throws ApiException{
            APIRequest req = createAPIRequest(Method.BI_SOLD30_GET_PRODUCTS, ProductSold30EntityList.class);
            req.addParam("skus", skus);
            APIResponse resp = execute(req);
            return (ProductSold30EntityList)resp.getEntity();
        }

        public ProductSold30EntityList getSold30ProductData() throws ApiException{
            return getSold30ProductData(null);
        }

        /**
         * A null sku or count returns without sending anything.
         */
        public void setSkuSold30(String sku, Integer sold30) throws ApiException {
            if(sku == null || sold30 == null)
                return;

            APIRequest req = createAPIRequest(Method.BI_SOLD30_SET_SKU);
            req.addParam("sku", sku);
            req.addParam("sold30", sold30.toString());
            execute(req);
        }

        /**
         * Both lists are sent as List.toString text, so ["A","B"] and ["3","4"] become "[A, B]"
         * and "[3, 4]". Entries are matched by position, and their sizes are not compared here.
         */
        public void setSkuSold30(List<String> skus, List<String> sold30) throws ApiException {
            if(skus == null || sold30 == null)
                return;

            APIRequest req = createAPIRequest(Method.BI_SOLD30_SET_SKULIST);
            req.addParam("skulist", skus.toString());
            req.addParam("sold30list", sold30.toString());
            execute(req);
        }
        
        public void setSkuSold30(Map<String,String> sold30map) throws ApiException {
            if(sold30map == null)
                return;
            
            // Keys and values go into two lists in the same loop step, so index k in both lists
            // comes from the same map entry, in the map's iteration order.
            List<String> skus = new ArrayList<String>();
            List<String> sold30 = new ArrayList<String>();
                       
            for(Map.Entry<String, String> entry:sold30map.entrySet()) {
                    // An entry with a null key or a null value is dropped as a pair.
                    if (entry.getKey() != null && entry.getValue() != null) {
                        skus.add(entry.getKey());
                        sold30.add(entry.getValue());
                    }
                }

            if(skus.size() != sold30.size())
                return;
                        
            // An empty map, or one where every pair was dropped, still sends "[]" for both
            // parameters.
            APIRequest req = createAPIRequest(Method.BI_SOLD30_SET_SKULIST);
            req.addParam("skulist", skus.toString());
            req.addParam("sold30list", sold30.toString());
            execute(req);
        }

        /**
         * A null product or count returns without sending anything.
         */
        public void setProductSold30(String product, Integer sold30) throws ApiException {
            if(product == null || sold30 == null)
                return;

            APIRequest req = createAPIRequest(Method.BI_SOLD30_SET_PRODUCT);
            req.addParam("product", product);
            req.addParam("sold30", sold30.toString());
            execute(req);
        }

        /**
         * Sent in the same bracketed List.toString form as the sku batch, with entries matched by
         * position.
         */
        public void setProductSold30(List<String> products, List<String> sold30) throws ApiException {
            if(products == null || sold30 == null)
                return;

            APIRequest req = createAPIRequest(Method.BI_SOLD30_SET_PRODUCTLIST);
            req.addParam("productlist", products.toString());
            req.addParam("sold30list", sold30.toString());
            execute(req);
        }
        
        public void setProductSold30(Map<String,String> sold30map) throws ApiException {
            if(sold30map == null)
                return;
            
            List<String> products = new ArrayList<String>();
            List<String> sold30 = new ArrayList<String>();
                       
            // A pair with a null key or value is dropped whole, so the two lists stay aligned.
            for(Map.Entry<String, String> entry:sold30map.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        products.add(entry.getKey());
                        sold30.add(entry.getValue());
                    }
                }

            if(products.size() != sold30.size())
                return;
                        
            APIRequest req = createAPIRequest(Method.BI_SOLD30_SET_PRODUCTLIST);
            req.addParam("productlist", products.toString());
            req.addParam("sold30list", sold30.toString());
            execute(req);
        }

}
