/*
 * Holds a list of Brand objects behind one getter and setter pair, and renders the list in
 * toString for logging.
 */
package com.ralberex.api.entity.product;

import java.io.Serializable;
import java.util.List;

public class Brands implements Serializable {
  
    private List<Brand> brand;

    /**
     * Through these accessors the property is named brands, while toString labels the same field
     * brand.
     */
    public List<Brand> getBrands() {
        return brand;
    }

    public void setBrands(List<Brand> brands) {
        this.brand = brands;
    }

    @Override
    public String toString() {
        return "Brands{" +
                   "brand=" + brand +
                   '}';
    }
}
