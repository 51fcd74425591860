/*
 * A category whose id, name and description live as strings in the inherited property map,
 * accessed through plain getters and setters.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.domain.Category;

public class CategoryImpl extends BaseDomainModelImpl implements Category{
	private String id;
	private String name;
	private String description;
	
	public CategoryImpl() {
		
	}
	
	
	static{
		// Registered when the class is initialized. The same three names come from other models
		// too, so duplicates in the shared list are expected.
		getProperties().add("id");
		getProperties().add("name");
		getProperties().add("description");
	}
	
	public String getId() {
		return getPropertyValue("id");
	}
	public void setId(String id) {
        setValue("id", id);
		
	}
	public String getName() {
		return getPropertyValue("name");
	}
	public void setName(String name) {
        setValue("name", name);
		
	}
	
	public String getDescription() {
		return getPropertyValue("description");
	}
	
	public void setDescription(String description){
		setValue("description",description);
	}
	
	


}
