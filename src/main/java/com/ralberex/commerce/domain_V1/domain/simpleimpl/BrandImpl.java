/*
 * Brand model keeping its name, description, URL, id and popularity in the inherited property map;
 * awards and popularity also live in plain fields that their getters read directly.
 */
package com.ralberex.commerce.domain_V1.domain.simpleimpl;

import com.ralberex.commerce.domain_V1.domain.Brand;

public class BrandImpl extends BaseDomainModelImpl implements Brand {

    static {
        // ID is not among these names, so this class alone does not make hasProperty true for it.
        getProperties().add(NAME);
        getProperties().add(DESCRIPTION);
        getProperties().add(BRAND_URL);
        getProperties().add(BRAND_POPULARITY);
        getProperties().add(AWARD_WINNER);
    }

    private String name, description, brandUrl, id ;
    String[] brandAwards;
    int brandPopularity;


    public BrandImpl(String name, String description, String brandUrl, String[] brandAwards, int brandPopularity, String id) {
        setValue(NAME, name);
        setValue(DESCRIPTION,description);
        setValue(BRAND_URL,brandUrl);
        setValue(ID, id);
        // Awards are kept only in the field and never in the map, so getPropertyValue on the award
        // key reads empty and match on it fails.
        this.brandAwards = brandAwards;
        this.brandPopularity = brandPopularity;
        // Example: a popularity of 7 is stored as field 7 and as the map string "7", so a match on
        // brandPopularity with "7" succeeds.
        setValue(BRAND_POPULARITY, Integer.toString(brandPopularity));
    }

    /**
     * Leaves the map empty: the string getters read empty, popularity is 0 and awards are null.
     */
    public BrandImpl() {

    }

    public void setName(String name) {
        setValue(NAME,name);
    }

    public void setDescription(String description) {
        setValue(DESCRIPTION,description);
    }

    public void setBrandUrl(String url) {
        setValue(BRAND_URL,url);
    }

    public String getName() {
        return getPropertyValue(NAME);
    }

    public String getDescription() {
        return getPropertyValue(DESCRIPTION);
    }

    public String getBrandUrl() {
        return getPropertyValue(BRAND_URL);
    }

    public String[] getBrandAwards() {
        return brandAwards;
    }

    public int getBrandPopularity() {
        return brandPopularity;
    }

    public void setBrandAwards(String[] brandAwards) {
        this.brandAwards = brandAwards;
    }

    public void setBrandPopularity(int brandPopularity) {
        this.brandPopularity = brandPopularity;
        setValue(BRAND_POPULARITY, Integer.toString(brandPopularity));
    }

    public void setId(String id) {

        setValue(ID, id);
    }

    @Override
    public String getId() {
        return getPropertyValue(ID);
    }
}
