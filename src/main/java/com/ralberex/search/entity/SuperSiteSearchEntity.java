package com.ralberex.search.entity;

/**
 * Common base of the site search result entities (e.g. {@link ArticleSearchEntity}).
 */
public class SuperSiteSearchEntity {

}
