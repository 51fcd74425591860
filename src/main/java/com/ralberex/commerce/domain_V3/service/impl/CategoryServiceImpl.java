/*
 * Nucleus service that hands category lookup to the CategoryDao set through setCategoryDao. The
 * repository name is passed to the DAO unchanged, and its list or DomainException goes straight
 * back to the caller.
 */
package com.ralberex.commerce.domain_V3.service.impl;

import atg.nucleus.GenericService;

import com.ralberex.commerce.domain_V3.DomainException;
import com.ralberex.commerce.domain_V3.dao.CategoryDao;
import com.ralberex.commerce.domain_V3.domain.AtgCategory;
import com.ralberex.commerce.domain_V3.service.CategoryService;

import java.util.List;

public class CategoryServiceImpl extends GenericService implements CategoryService {

	private CategoryDao categoryDao;

	@Override
	public List<AtgCategory> getAllCategories(String repositoryName)
			throws DomainException {
		// Throws NullPointerException if setCategoryDao was never called.
		return categoryDao.getAllCategories(repositoryName);
	}
	
	/**
	 * @return the categoryDao
	 */
	public CategoryDao getCategoryDao() {
		return categoryDao;
	}
	
	/**
	 * @param categoryDao the categoryDao to set
	 */
	public void setCategoryDao(CategoryDao categoryDao) {
		this.categoryDao = categoryDao;
	}
}
