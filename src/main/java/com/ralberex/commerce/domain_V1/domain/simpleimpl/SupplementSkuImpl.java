/*
 * A supplement SKU that keeps its descriptive and nutrition values as strings in the property
 * store inherited from SkuImpl, keyed by the names registered in the static block. Setters accept
 * raw strings through setValue, and getters read them back through typed helpers that return
 * Integer, Double, boolean or String. The one exception is the ingredient list, which is held in a
 * plain array field. A value set under a key can only be read back under that same key.
 */
package com.ralberex.commerce.domain_V1.domain.simpleimpl;

import com.ralberex.commerce.domain_V1.domain.SupplementSku;

public class SupplementSkuImpl extends SkuImpl implements SupplementSku {
	
	static {
		// These names are added once, when the class is initialized, to the collection returned by
		// the inherited static getProperties(). Any new supplement property needs its key added
		// here as well as to its accessors.
		getProperties().add("daysSupply");
		getProperties().add("flavor");
		getProperties().add("gramsOfCarbohydrates");
		getProperties().add("gramsOfFat");
		getProperties().add("gramsOfProtein");
		getProperties().add("ingredientsLabelHtml");
		getProperties().add("isFreeSample");
		getProperties().add("milligramsPerServing");
		getProperties().add("numberOfServings");
		getProperties().add("packageSize");
	}
	
	private String daysSupply;
	private String numberOfServings;
	private String flavor;
	private String ingredientsLabelHtml;
	private String packageSize;
	private String gramsOfCarbohydrates;
	private String gramsOfFat;
	private String gramsOfProtein;
	private String milligramsPerServing;
	private String[] ingredients;
	private boolean freeSample;

	public Integer getDaysSupply() {
		return getIntegerPropertyValue("daysSupply");
	}

	public String getFlavor() {
		return getPropertyValue("flavor");
	}

	public Double getGramsOfCarbohydrates() {
		return getDoublePropertyValue("gramsOfCarbohydrates");
	}

	public Double getGramsOfFat() {
		return getDoublePropertyValue("gramsOfFat");
	}

	public Double getGramsOfProtein() {
		return getDoublePropertyValue("gramsOfProtein");
	}

	/**
	 * The ingredients bypass the property store: the getter returns the same array that was passed
	 * to setIngredients.
	 */
	public String[] getIngredients() {
		return this.ingredients;
	}

	public String getIngredientsLabelHtml() {
		return getPropertyValue("ingredientsLabelHtml");
	}

	public Double getMilligramsPerServing() {
		return getDoublePropertyValue("milligramsPerServing");
	}

	public void setDaysSupply(String daysSupply) {
		setValue("daysSupply", daysSupply);
	}

	public void setNumberOfServings(String numberOfServings) {
		setValue("numberOfServings", numberOfServings);
	}

	public void setFlavor(String flavor) {
		setValue("flavor", flavor);
	}

	public void setIngredientsLabelHtml(String ingredientsLabelHtml) {
		setValue("ingredientsLabelHtml", ingredientsLabelHtml);
	}

	public void setPackageSize(String packageSize) {
		setValue("packageSize", packageSize);
	}
	
	public void setGramsOfCarbohydrates(String gramsOfCarbohydrates) {
		setValue("gramsOfCarbohydrates", gramsOfCarbohydrates);
	}
	
	public void setGramsOfFat(String gramsOfFat) {
		setValue("gramsOfFat", gramsOfFat);
	}
	
	public void setGramsOfProtein(String gramsOfProtein) {
		setValue("gramsOfProtein", gramsOfProtein);
	}
	
	public void setMilligramsPerServing(String milligramsPerServing) {
		setValue("milligramsPerServing", milligramsPerServing);
	}
	
	public void setIngredients(String[] ingredients) {
		this.ingredients = ingredients;
	}

	/**
	 * The value is stored under the key "isFreeSample", and isFreeSample reads that same key back
	 * as a boolean.
	 */
	public void setFreeSample(String freeSample) {
		setValue("isFreeSample", freeSample);
	}

	public Integer getNumberOfServings() {
		return getIntegerPropertyValue("numberOfServings");
	}

	public String getPackageSize() {
		return getPropertyValue("packageSize");
	}

	public boolean isFreeSample() {
		return getBooleanPropertyValue("isFreeSample");
	}

}
