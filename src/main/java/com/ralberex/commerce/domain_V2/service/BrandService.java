/*
 * Service contract that returns every brand and reports failures as DomainException.
 */
package com.ralberex.commerce.domain_V2.service;

import com.ralberex.commerce.domain_V2.DomainException;
import com.ralberex.commerce.domain_V2.domain.Brand;

import java.util.List;

public interface BrandService {

	List<Brand> getAllBrands() throws DomainException;

}
