/*
 * Search result record for an article, adding body text, writer, main and sub section, and URL to
 * the fields of SuperSiteSearchEntity. Each accessor pair only stores and returns its value with
 * no checks, so nulls pass straight through.
 */
package com.ralberex.search.entity;

public class ArticleSearchEntity extends SuperSiteSearchEntity{

	private String body;
	private String writer;
	private String mainSection;
	private String subSection;
	private String URL;
	
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public String getWriter() {
		return writer;
	}
	public void setWriter(String writer) {
		this.writer = writer;
	}
	public String getMainSection() {
		return mainSection;
	}
	public void setMainSection(String mainSection) {
		this.mainSection = mainSection;
	}
	public String getSubSection() {
		return subSection;
	}
	public void setSubSection(String subSection) {
		this.subSection = subSection;
	}
	
	public String getURL() {
		return URL;
	}
	
	public void setURL(String URL) {
		this.URL = URL;
	}
}
