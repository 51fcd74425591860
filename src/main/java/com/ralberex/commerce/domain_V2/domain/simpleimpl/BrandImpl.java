/*
 * Brand model that stores name, description, URL, id and popularity in the inherited string map,
 * so getters, hasProperty and match work by property name. Awards live only in a field. Popularity
 * is held twice: as an int field for getBrandPopularity and as text in the map, and the
 * constructor and setBrandPopularity keep the two in step.
 */
package com.ralberex.commerce.domain_V2.domain.simpleimpl;

import com.ralberex.commerce.domain_V2.domain.Brand;

public class BrandImpl extends BaseDomainModelImpl implements Brand {

    private String name;

    private String description;

    private String brandUrl;

    private String id;

    /**
     * Not stored in the map, so reading the award property by name yields BLANK.
     */
    String[] brandAwards;

    int brandPopularity;

    static {
        getProperties().add(Brand.NAME);
        getProperties().add(Brand.DESCRIPTION);
        getProperties().add(Brand.BRAND_URL);
        getProperties().add(Brand.BRAND_POPULARITY);
        getProperties().add(Brand.AWARD_WINNER);
    }

    /**
     * Every map value goes through setValue; a popularity of 7 is stored both as the int 7 and as
     * the text "7".
     */
    public BrandImpl(final String name, final String description, final String brandUrl, final String[] brandAwards,
                     final int brandPopularity, final String id) {
        setValue(Brand.NAME, name);
        setValue(Brand.DESCRIPTION, description);
        setValue(Brand.BRAND_URL, brandUrl);
        setValue(Brand.ID, id);
        this.brandAwards = brandAwards;
        this.brandPopularity = brandPopularity;
        setValue(Brand.BRAND_POPULARITY, Integer.toString(brandPopularity));
    }

    /**
     * Starts with an empty map: the string getters return BLANK, awards is null and popularity is
     * 0 until set.
     */
    public BrandImpl() {
    }

    public void setName(final String name) {
        setValue(Brand.NAME, name);
    }

    public void setDescription(final String description) {
        setValue(Brand.DESCRIPTION, description);
    }

    public void setBrandUrl(final String brandUrl) {
        setValue(Brand.BRAND_URL, brandUrl);
    }

    @Override
    public String getName() {
        return (String) getPropertyValue(Brand.NAME);
    }

    @Override
    public String getDescription() {
        return (String) getPropertyValue(Brand.DESCRIPTION);
    }

    @Override
    public String getBrandUrl() {
        return (String) getPropertyValue(Brand.BRAND_URL);
    }

    @Override
    public String[] getBrandAwards() {
        return this.brandAwards;
    }

    @Override
    public int getBrandPopularity() {
        return this.brandPopularity;
    }

    public void setBrandAwards(final String[] brandAwards) {
        this.brandAwards = brandAwards;
    }

    public void setBrandPopularity(final int brandPopularity) {
        this.brandPopularity = brandPopularity;
        setValue(Brand.BRAND_POPULARITY, Integer.toString(brandPopularity));
    }
    public void setId(final String id) {
        setValue(Brand.ID, id);
    }

    @Override
    public String getId() {
        return (String) getPropertyValue(Brand.ID);
    }

    /**
     * Returns a fixed literal, not a map value, so no setter affects it.
     */
    @Override
    public String getMasterOfTheUniverse(){
        return "Jordan, of course";
    }
}
