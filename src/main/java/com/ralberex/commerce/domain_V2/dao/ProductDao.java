/*
 * Declares one lookup that returns every product as Product objects, or throws DomainException on
 * failure.
 */
package com.ralberex.commerce.domain_V2.dao;

import com.ralberex.commerce.domain_V2.DomainException;
import com.ralberex.commerce.domain_V2.domain.Product;

import java.util.List;

public interface ProductDao {

    public List<Product> getAllProducts() throws DomainException;

}
