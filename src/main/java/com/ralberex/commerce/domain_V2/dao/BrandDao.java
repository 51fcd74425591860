/*
 * Declares one lookup that returns every brand as Brand objects, or throws DomainException.
 */
package com.ralberex.commerce.domain_V2.dao;

import com.ralberex.commerce.domain_V2.DomainException;
import com.ralberex.commerce.domain_V2.domain.Brand;

import java.util.List;

public interface BrandDao {

    public List<Brand> getAllBrands() throws DomainException;

}
