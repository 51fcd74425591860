/*
 * Clothing SKU that keeps color and size in the inherited property map, accessed by name through
 * getPropertyValue and setValue.
 */
package com.ralberex.commerce.domain_V2.domain.simpleimpl;

import com.ralberex.commerce.domain_V2.domain.ClothingSku;

public class ClothingSkuImpl extends SkuImpl implements ClothingSku {

    static {
        // Runs once, at class load, and adds both names to the inherited property list.
        getProperties().add(ClothingSku.COLOR);
        getProperties().add(ClothingSku.SIZE);
    }

    private String color;

    private String size;

    @Override
    public String getColor() {
        return (String) getPropertyValue(ClothingSku.COLOR);
    }

    @Override
    public String getSize() {
        return (String) getPropertyValue(ClothingSku.SIZE);
    }

    public void setColor(final String color) {
        setValue(ClothingSku.COLOR, color);
    }

    public void setSize(final String size) {
        setValue(ClothingSku.SIZE, size);
    }

}
