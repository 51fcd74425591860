/*
 * An ingredient whose id, name and description are stored as strings in the inherited property map
 * and exposed through plain getters and setters.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.domain.Ingredient;

public class IngredientImpl extends BaseDomainModelImpl implements Ingredient {
	
	private String id;
	private String name;
	private String description;	
	
	public IngredientImpl() {
		
	}

	
	static{
		// Appends the three names to the shared list when this class is initialized. Other models
		// register the same names, so repeats are expected.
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
	
	@Override
	public String getDescription() {
		return getPropertyValue("description");
	}
	
	public void setDescription(String description){
		setValue("description", description);
	}
	
	


}
