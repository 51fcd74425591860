/*
 * Nucleus service that forwards category lookups, with the root category type unchanged, to an
 * injected CategoryDao. The DAO must be set through setCategoryDao before the first call, and any
 * DomainException it raises reaches the caller as is.
 */
package com.ralberex.commerce.domain_V2.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain_V2.DomainException;
import com.ralberex.commerce.domain_V2.dao.CategoryDao;
import com.ralberex.commerce.domain_V2.domain.AtgCategory;
import com.ralberex.commerce.domain_V2.service.CategoryService;

import java.util.List;

public class CategoryServiceImpl extends GenericService implements
		CategoryService {
	
	private CategoryDao categoryDao;
	
	@Override
	public List<AtgCategory> getAllCategories(String rootCategoryType) throws DomainException {
		return categoryDao.getAllCategories(rootCategoryType);
	}
	public CategoryDao getCategoryDao() {
		return categoryDao;
	}
	public void setCategoryDao(CategoryDao categoryDao) {
		this.categoryDao = categoryDao;
	}
}
