/*
 * Declares one lookup that returns every category of the given type as AtgCategory objects, or
 * throws DomainException.
 */
package com.ralberex.commerce.domain_V2.dao;

import com.ralberex.commerce.domain_V2.DomainException;
import com.ralberex.commerce.domain_V2.domain.AtgCategory;

import java.util.List;

public interface CategoryDao {

    public List<AtgCategory> getAllCategories(String categoryType) throws DomainException;
    
}
