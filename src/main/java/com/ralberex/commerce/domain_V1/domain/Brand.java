/*
 * Brand model with a name, URL, description, awards, popularity and id; the key constants name the
 * property each value is looked up under.
 */
package com.ralberex.commerce.domain_V1.domain;

public interface Brand extends BaseDomainModel {
    public static final String NAME         = "name";
    public static final String BRAND_URL    = "brandUrl";
    public static final String DESCRIPTION  = "description";
    public static final String AWARD_WINNER = "award";
    public static final String BRAND_POPULARITY = "brandPopularity";
    public static final String ID           = "id";

    String getName();
    String getDescription();
    String getBrandUrl();
    String[] getBrandAwards();
    int getBrandPopularity();
    String getId();

}
