/*
 * Accessory SKU whose color and size are read and written by property name through the inherited
 * getPropertyValue and setValue.
 */
package com.ralberex.commerce.domain_V2.domain.simpleimpl;

import com.ralberex.commerce.domain_V2.domain.AccessorySku;

public class AccessorySkuImpl extends SkuImpl implements AccessorySku {

    static {
        // Runs once, at class load, and adds both names to the inherited property list.
        getProperties().add(AccessorySku.COLOR);
        getProperties().add(AccessorySku.SIZE);
    }

    private String color;

    private String size;

    @Override
    public String getColor() {
        return (String) getPropertyValue(AccessorySku.COLOR);
    }

    @Override
    public String getSize() {
        return (String) getPropertyValue(AccessorySku.SIZE);
    }

    public void setColor(final String color) {
        setValue(AccessorySku.COLOR, color);
    }

    public void setSize(final String size) {
        setValue(AccessorySku.SIZE, size);
    }

}
