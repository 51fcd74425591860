/*
 * Brand contract covering name, description, URL, id, popularity, awards and one extra string.
 * Each constant is the property name behind a getter; AWARD_WINNER is "award" while its getter is
 * getBrandAwards, so lookups by name must use the constant.
 */
package com.ralberex.commerce.domain_V2.domain;

public interface Brand extends BaseDomainModel {

    public static final String NAME = "name";

    public static final String DESCRIPTION = "description";

    public static final String BRAND_URL = "brandUrl";

    public static final String AWARD_WINNER = "award";

    public static final String BRAND_POPULARITY = "brandPopularity";
    
    public static final String ID = "id";
    
    public static final String MASTER_OF_THE_UNIVERSE = "masterOfTheUniverse";

    public String[] getBrandAwards();

    public int getBrandPopularity();

    public String getBrandUrl();

    public String getDescription();

    public String getName();
    
    public String getId();
    
    public String getMasterOfTheUniverse();

}
