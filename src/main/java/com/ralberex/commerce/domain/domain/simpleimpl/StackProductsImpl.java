/*
 * Describes one product inside a stack: id, name and quantity go through the inherited keyed
 * store, with the quantity as decimal text, while the list of SKU ids sits in a plain field and is
 * returned by reference.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.domain.StackProducts;

import java.util.List;

public class StackProductsImpl extends BaseDomainModelImpl implements StackProducts {

    static {
        getProperties().add("id");
        getProperties().add("name");
        getProperties().add("quantity");
        getProperties().add("stackProductSkus");
    }
    private String id;
    private String name;
    int quantity;
    List<String> stackProductSkuIds;

    @Override
    public String getId() {
        return getPropertyValue("id");
    }

    public void setId(String id) {
        setValue("id",id);
    }

    @Override
    public String getName() {
        return getPropertyValue("name");
    }

    public void setName(String name) {
        setValue("name",name);
    }

    @Override
    public int getQuantity() {
        // Parses the stored text back into a number: setQuantity(3) stores "3", and this returns
        // 3.
        return getIntegerPropertyValue("quantity");
    }

    public void setQuantity(int quantity) {
        setValue("quantity", Integer.toString(quantity));
    }

    public List<String> getStackProductSkuIds() {
        // Returns the list that was set, not a copy, or null if none was set.
        return stackProductSkuIds;
    }

    public void setStackProductSkuIds(List<String> stackProductSkuIds) {
        this.stackProductSkuIds = stackProductSkuIds;
    }
}
