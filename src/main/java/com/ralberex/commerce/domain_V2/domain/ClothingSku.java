/*
 * Sku subtype that exposes color and size, under the property names declared here.
 */
package com.ralberex.commerce.domain_V2.domain;

public interface ClothingSku extends Sku {

    public static final String COLOR = "color";

    public static final String SIZE = "size";

    public String getColor();

    public String getSize();

}
