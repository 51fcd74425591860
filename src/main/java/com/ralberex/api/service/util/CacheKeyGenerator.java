/*
 * Turns an API method path and its parameters into a CacheKeyInfo that names a cache entry. The
 * key is the method path followed by sorted, lowercased name=value pairs, and the area comes from
 * per-method configuration, with [param] placeholders filled in from the request. cacheKeyMap
 * holds that configuration keyed by method path, with options such as area, ttl, inclusions,
 * oneToMany, alt, altArea, disabled and setters, and it must be set before any key is generated.
 * Setter entries produce invalidation keys for other methods by calling generateCacheKey
 * recursively. Keys are MD5-hashed unless hashKey is false, and the readable form is kept as the
 * unhashed key.
 */
package com.ralberex.api.service.util;

import com.ralberex.api.APIRequest;
import com.ralberex.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CacheKeyGenerator for mapping API calls to correct CompositeCacheReader and CacheKey props Currently supports auto CacheKey generation which
 * names the key sorted by param name. Order of params does not matter. ex: /v1/user/profile/get, [1039823]
 *
 * Also supports configured cacheKey generation, ex: /v1/user/profile/get, [1039823]
 */
public class CacheKeyGenerator {

    /**
     * Area used when the method has no configured area; a configured area gets the "api-" prefix
     * instead.
     */
    private static String DEFAULT_AREA = "bs-api";
    private static String DEFAULT_KEY = "default";
    private static Logger log = LoggerFactory.getLogger(CacheKeyGenerator.class);
    private Map<String, Map<String, String>> cacheKeyMap;
    private Boolean hashKey = true;

    /**
     * Public method to generate cacheKey based on pass in params
     * 
     * Specifically handles alt keys that imply a swithc in region name based on a key/value pair ie: /v1/fooBar/id ,
     * [region=bs-api-v1-userVericationEmail, id=45645],
     *
     * @param method
     *            - String method arg
     * @param params
     *            - Map of k,v parameter combinations
     * @return (CacheKeyInfo)
     *
     */
    public CacheKeyInfo generateCacheKey(String method, Map<String, String> params) {
        String key = "";
        boolean setter = false;
        boolean oneToMany = false;
        List<String> setMethods = null;
        List<CacheKeyInfo> invalidations = null;
        List<String> inclusions = null;

        Map<String, String> thisKeyMap = this.getMethodKeyMap(method);

        String area = DEFAULT_AREA;
        if ((thisKeyMap != null) && (thisKeyMap.get("area") != null)) {
            // A configured area may contain placeholders such as [id], which are filled from the
            // request parameters below.
            area = "api-" + thisKeyMap.get("area");
        }

        if ((thisKeyMap != null) && (thisKeyMap.get("oneToMany") != null) && (thisKeyMap.get("oneToMany").equals("true"))) {
            oneToMany = true;
        }

        if ((thisKeyMap != null) && (thisKeyMap.get("inclusions") != null)) {
            String[] splitInclusions = thisKeyMap.get("inclusions").split(",");
            inclusions = Arrays.asList(splitInclusions);
        }

        // Stays 0 when ttl is missing or not a number. Because setTtl is always called later, this
        // 0 replaces CacheKeyInfo's default of 3600.
        int ttl = 0;

        if ((thisKeyMap != null) && (thisKeyMap.get("ttl") != null)) {
            try {
                ttl = Integer.parseInt(thisKeyMap.get("ttl"));
            }
            catch (NumberFormatException e) {
                // ttl stays zero
            }
        }

        // Holds parameters under lowercased names for the later alt and setter lookups.
        Map<String, String> lcParams = new TreeMap<String, String>();

        if (method != null) {
            // "/v1/user/profile/get" becomes "v1-user-profile-get-". An empty method string throws
            // StringIndexOutOfBoundsException here.
            key = method.substring(1).replace("/", "-") + '-';
        }

        if (params != null) {
            String sep = "";
            // Copying into a TreeMap sorts the parameters by name, so the order of the incoming
            // map does not matter. A null parameter name throws NullPointerException during the
            // copy.
            Iterator<Map.Entry<String, String>> i = new TreeMap<String, String>(params).entrySet().iterator();

            while (i.hasNext()) {
                Map.Entry<String, String> entry = i.next();
                String paramKey = entry.getKey();
                paramKey = paramKey.toLowerCase();
                String paramValue = entry.getValue();
                // Parts follow the sorted order of parameter names, so the order of params does
                // not change the key. Example: id=5 gives "v1-foo-get-id=5".
                if (inclusions == null || (inclusions != null && inclusions.contains(paramKey))) {
                    key += sep + paramKey + '=' + paramValue;
                    sep = "-";
                }
                // Every parameter goes into lcParams, even one left out of the key by inclusions.
                lcParams.put(paramKey, paramValue);

                if (entry != null) {
                    // Fills a [name] placeholder case-insensitively with the value, quoted so that
                    // $ and \ stay literal; for example, area "api-user-[id]" with id=5 becomes
                    // "api-user-5".
                    area = area.replaceAll("\\[(?i)" + Pattern.quote(paramKey) + "\\]", paramValue == null ? null : Matcher.quoteReplacement(paramValue));
                }
            }
        }

        String primary = null;
        String secondary = null;
        boolean alternate = false;
        String alternateArea = null;

        // The alt option has the form "primary=secondary". When the request lacks primary but has
        // secondary, the [primary] placeholder is filled with secondary's value and the result is
        // marked as alternate.
        if (thisKeyMap != null) {
            alternateArea = thisKeyMap.get("altArea");
            if ((thisKeyMap != null) && (thisKeyMap.get("alt") != null)) {
                String alt = thisKeyMap.get("alt");
                String[] altParts = alt.split("=");
                if (altParts.length > 1) {
                    primary = altParts[0];
                    secondary = altParts[1];
                    if (!lcParams.containsKey(primary.toLowerCase())) {
                        String paramValue = lcParams.get(secondary.toLowerCase());
                        if (paramValue != null) {
                            area = area.replaceAll("\\[(?i)" + primary + "\\]", Matcher.quoteReplacement(paramValue));
                            alternate = true;
                        }
                    }
                }

            }
        }

        // The key is empty only when method is null and no parameter was included.
        if (key != null && key.length() == 0) {
            key = DEFAULT_KEY;
        }

        // Values are lowercased too, so "ID=AbC" and "id=abc" produce the same key.
        key = key.toLowerCase();

        CacheKeyInfo ci = new CacheKeyInfo(key, area, oneToMany);
        ci.setDisabled(false);

        if ((thisKeyMap != null) && (thisKeyMap.get("disabled") != null) && (thisKeyMap.get("disabled").equals("true"))) {
            ci.setDisabled(true);
        }

        // Any bracket token still left in the area means a placeholder received no value, so
        // caching is disabled for this call.
        Pattern pattern = Pattern.compile("\\[([\\s\\S]*?)\\]");
        Matcher matcher = pattern.matcher(ci.getCacheArea());
        if (matcher.find()) {
            log.warn("Key Generator - Endpoint configured for a replacable area but request does not contain required token ("
                    + ci.getCacheArea() + ") - Disabling Cache for this API call");
            ci.setDisabled(true);
        }

        ci.setAlternate(alternate);
        ci.setPrimary(primary);
        ci.setSecondary(secondary);
        ci.setAlternateArea(alternateArea);

        // Reused for each setter entry and cleared first. The recursive call copies it into its
        // own TreeMap, so clearing it does not affect keys that were already built.
        Map<String, String> invalidationParams = new TreeMap<>();

        if ((thisKeyMap != null) && (thisKeyMap.get("setters") != null)) {
            final String settersString = thisKeyMap.get("setters");
            // Each setter entry has the form "method|param|target=source". A bare param copies
            // that request value, and target=source sends the request's source value under the
            // name target. For example, "/v1/user/get|id=userid" with userid=7 yields a key for
            // /v1/user/get with id=7. Entries without "|" produce no invalidation. Lookups use
            // lcParams, so source names must be lowercase to match.
            final String[] split = settersString.split(",");
            setMethods = Arrays.asList(split);
            setter = true;
            ci.setSetter(setter);
            ci.setSetMethods(setMethods);
            invalidations = new ArrayList<>();

            for (String setterEntry : setMethods) {
                String[] setterData = setterEntry.split("\\|");
                if (setterData != null && setterData.length > 1) {
                    final String setterMethod = setterData[0].trim();
                    invalidationParams.clear();
                    for (int i = 1; i < setterData.length; i++) {
                        String setterParameter = setterData[i];
                        if (setterParameter.contains("=")) {
                            String[] setterParamData = setterParameter.split("=");
                            if (setterParamData.length > 1) {
                                String setterParamKey = setterParamData[0];
                                String setterParamValue = setterParamData[1];
                                if (lcParams.containsKey(setterParamValue)) {
                                    invalidationParams.put(setterParamKey, lcParams.get(setterParamValue));
                                }
                            }
                        }
                        else if (lcParams.containsKey(setterParameter)) {
                            invalidationParams.put(setterParameter, lcParams.get(setterParameter));
                        }
                    }
                    CacheKeyInfo invCi = generateCacheKey(setterMethod, invalidationParams);
                    invalidations.add(invCi);
                }
            }
            ci.setInvalidations(invalidations);
        }

        ci.setTtl(ttl);
        // Spaces are removed and dots become underscores in both the key and the area, so "name=a
        // b.c" becomes "name=ab_c".
        ci.setCacheKey(ci.getCacheKey().replaceAll(" ", ""));
        ci.setCacheArea(ci.getCacheArea().replaceAll(" ", ""));

        ci.setCacheKey(ci.getCacheKey().replaceAll("\\.", "_"));
        ci.setCacheArea(ci.getCacheArea().replaceAll("\\.", "_"));

        log.trace("KEYGEN " + (thisKeyMap == null ? ":" : "[CONFIGURED]:") + ci.toString());
        // The readable key is kept before hashing. Invalidation keys are hashed in the same way
        // through the recursive call.
        ci.setUnhashedKey(ci.getCacheKey());
        if (hashKey) {
            ci.setCacheKey(StringUtils.getMD5Hash(ci.getCacheKey()));
        }
        return ci;
    }

    public Boolean getHashKey() {
        return hashKey;
    }

    public void setHashKey(Boolean hashKey) {
        this.hashKey = hashKey;
    }

    public CacheKeyInfo generateCacheKey(APIRequest request) {
        String method = request.getMethod();
        Map<String, String> params = request.getParams();
        return this.generateCacheKey(method, params);
    }

    /**
     * Throws NullPointerException if setCacheKeyMap has not been called.
     */
    public Map<String, String> getMethodKeyMap(String method) {
        return cacheKeyMap.get(method);
    }

    public Map<String, Map<String, String>> getCacheKeyMap() {
        return cacheKeyMap;
    }

    public void setCacheKeyMap(Map<String, Map<String, String>> cacheKeyMap) {
        this.cacheKeyMap = cacheKeyMap;
    }

    /**
     * Swaps a parameter in a key between the primary and secondary names. It finds the last
     * "-"-separated name=value token named secondary or primary and replaces it with the other
     * name and the given value. For example, "v1-foo-get-email=x" with primary "id", secondary
     * "email" and value "5" gives "v1-foo-get-id=5". It returns null when neither name appears.
     */
    public static String altKeyHack(String key, String primary, String secondary, String value) {
        String stoken = null;
        String rtoken = null;
        String[] tokens = key.split("-");

        for (int i = 0; i < tokens.length; i++) {
            String[] ptemp = tokens[i].split("=");
            if (ptemp.length > 1) {
                if (ptemp[0].equals(secondary)) {
                    stoken = tokens[i];
                    rtoken = primary + '=' + value;
                }
                if (ptemp[0].equals(primary)) {
                    stoken = tokens[i];
                    rtoken = secondary + '=' + value;
                }
            }
        }

        if (stoken != null && rtoken != null) {
            String selec = stoken;
            // The matched token is used as literal text, and every occurrence of it is
            // replaced.
            return key.replace(selec, rtoken);
        }
        return null;
    }
}
