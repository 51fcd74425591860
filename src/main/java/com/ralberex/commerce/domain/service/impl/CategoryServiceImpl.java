/*
 * Nucleus component that answers getAllCategories by passing the droplet name unchanged to the
 * injected CategoryDao and returning its list as is.
 */
package com.ralberex.commerce.domain.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.dao.CategoryDao;
import com.ralberex.commerce.domain.domain.AtgCategory;
import com.ralberex.commerce.domain.service.CategoryService;

import java.util.List;

public class CategoryServiceImpl extends GenericService implements CategoryService {
    // Dependencies
    private CategoryDao categoryDao;


    @Override
    public List<AtgCategory> getAllCategories(String dropletName) throws DomainException {
        // Requires setCategoryDao to have run first; a null categoryDao makes this throw
        // NullPointerException, and DomainException from the DAO propagates to the caller.
        return categoryDao.getAllCategories(dropletName);
    }

    // ## Begin getters/setters ##

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public void setCategoryDao(CategoryDao categoryDao) {
        this.categoryDao = categoryDao;
    }

    // ## End getter/setters ##
}
