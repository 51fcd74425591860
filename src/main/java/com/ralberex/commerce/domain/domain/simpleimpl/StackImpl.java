/*
 * Adds to the SKU base a list of stack product ids, registered under the "stackProducts" key, and
 * a list of detailed stack product entries, both held in plain fields and returned by reference.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.domain.Stack;
import com.ralberex.commerce.domain.domain.StackProducts;

import java.util.List;

public class StackImpl extends SkuImpl implements Stack {

    static {
        getProperties().add("stackProducts");
    }

    private List<String> stackProducts;
    private List stackProductDetail;

    public List<StackProducts> getStackProductDetail() {
        return stackProductDetail;
    }

    public void setStackProductDetail(List stackProductDetail) {
        this.stackProductDetail = stackProductDetail;
    }

    public List<String> getStackProducts() {
        return stackProducts;
    }

    public void setStackProducts(List<String> stackProducts) {
        this.stackProducts = stackProducts;
    }



}
