package com.ralberex.commerce.domain.service;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.domain.AtgCategory;

import java.util.List;

/**
 * The implementation forwards dropletName unchanged to CategoryDao. No other parameter shapes the
 * result.
 */
public interface CategoryService {
    /**
     * Gets a list of all categories.
     *
     * @return List of categories.
     * @throws DomainException
     */
    public List<AtgCategory> getAllCategories(String dropletName) throws DomainException;

}
