/*
 * Holds the result of cache key generation: the key and area that name a cache entry, plus
 * settings read from configuration such as disabled, oneToMany, ttl, the alternate-area data, and
 * the setter methods with the invalidation keys they produce. It is a mutable bean that
 * CacheKeyGenerator fills through setters after construction, and it may replace cacheKey with its
 * hash. Equality and hashing use only cacheKey and cacheArea.
 */
package com.ralberex.api.service.util;

import java.util.List;

public class CacheKeyInfo {

    private String cacheKey;
    private String cacheArea;
    private boolean disabled;
    private boolean oneToMany;
    private boolean setter;
    private List<String> setMethods;
    /**
     * Null unless setters were configured; each element is the key info of another method whose
     * cache entry this call invalidates.
     */
    private List<CacheKeyInfo> invalidations;
    private String primary;
    private String secondary;
    private String alternateArea;
    private boolean alternate;
    /**
     * Default used only when setTtl is never called; keys from CacheKeyGenerator always have it
     * set, to 0 if no ttl is configured.
     */
    private int ttl = 3600;
    /**
     * The key as it was before hashing, kept so it can still be read after cacheKey is replaced by
     * its MD5 hash.
     */
    private String unhashedKey;

    /**
     * Leaves oneToMany false.
     */
    public CacheKeyInfo(String cacheKey, String cacheArea) {
        this.cacheKey = cacheKey;
        this.cacheArea = cacheArea;
        this.disabled = false;
    }

    public CacheKeyInfo(String cacheKey, String cacheArea, boolean oneToMany) {
        this.cacheKey = cacheKey;
        this.cacheArea = cacheArea;
        this.oneToMany = oneToMany;
        this.disabled = false;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCacheArea() {
        return cacheArea;
    }

    public void setCacheArea(String cacheArea) {
        this.cacheArea = cacheArea;
    }

    public boolean isOneToMany() {
        return oneToMany;
    }

    public void setOneToMany(boolean oneToMany) {
        this.oneToMany = oneToMany;
    }

    public boolean isSetter() {
        return setter;
    }

    public void setSetter(boolean setter) {
        this.setter = setter;
    }

    public List<String> getSetMethods() {
        return setMethods;
    }

    public void setSetMethods(List<String> setMethods) {
        this.setMethods = setMethods;
    }

    public List<CacheKeyInfo> getInvalidations() {
        return invalidations;
    }

    public void setInvalidations(List<CacheKeyInfo> invalidations) {
        this.invalidations = invalidations;
    }

    public String getPrimary() {
        return primary;
    }

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }

    public String getAlternateArea() {
        return alternateArea;
    }

    public void setAlternateArea(String alternateArea) {
        this.alternateArea = alternateArea;
    }

    public boolean isAlternate() {
        return alternate;
    }

    public void setAlternate(boolean alternate) {
        this.alternate = alternate;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public String getUnhashedKey() {
        return unhashedKey;
    }

    public void setUnhashedKey(String unhashedKey) {
        this.unhashedKey = unhashedKey;
    }

    /**
     * Two infos for the same key and area are equal even when their ttl, flags or invalidations
     * differ. A hashed key and an unhashed key never match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CacheKeyInfo that = (CacheKeyInfo) o;

        if (cacheKey != null ? !cacheKey.equals(that.cacheKey) : that.cacheKey != null) {
            return false;
        }
        if (cacheArea != null ? !cacheArea.equals(that.cacheArea) : that.cacheArea != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals with the usual 31 multiplier, so equal objects
        // hash alike.
        int result = (cacheKey != null ? cacheKey.hashCode() : 0);
        result = 31 * result + (cacheArea != null ? cacheArea.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows only the key and the area; CacheKeyGenerator logs this form at trace level before
        // hashing.
        return "CacheKeyInfo{" + "cacheKey='" + cacheKey + '\'' + ", cacheArea='" + cacheArea + '\'' + '}';
    }
}
