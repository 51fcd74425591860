/*
 * Category model with an id, a name and a description; the three constants give the property names
 * for these values.
 */
package com.ralberex.commerce.domain_V2.domain;

public interface AtgCategory extends BaseDomainModel {

    public static final String CATEGORY_DESCRIPTION = "description";

    public static final String CATEGORY_ID = "id";

    public static final String CATEGORY_NAME = "name";

    public String getDescription();

    public String getId();

    public String getName();

}
