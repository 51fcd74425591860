/*
 * A Nucleus service that forwards getAllCategories, with its categoryType unchanged, to the
 * injected CategoryDao and returns that DAO's list as is.
 */
package com.ralberex.commerce.domain_V1.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain_V1.DomainException;
import com.ralberex.commerce.domain_V1.dao.CategoryDao;
import com.ralberex.commerce.domain_V1.domain.AtgCategory;
import com.ralberex.commerce.domain_V1.service.CategoryService;

import java.util.List;

public class CategoryServiceImpl extends GenericService implements CategoryService {
	/**
	 * Must be set through setCategoryDao before any lookup; while it is null, getAllCategories
	 * throws a NullPointerException.
	 */
	private CategoryDao categoryDao;

	@Override
	public List<AtgCategory> getAllCategories(String categoryType) throws DomainException {
		return this.categoryDao.getAllCategories(categoryType);
	}

	public CategoryDao getCategoryDao() {
		return this.categoryDao;
	}

	public void setCategoryDao(CategoryDao categoryDao) {
		this.categoryDao = categoryDao;
	}
}
