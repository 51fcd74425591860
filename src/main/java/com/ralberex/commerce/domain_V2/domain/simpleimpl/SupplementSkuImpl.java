/*
 * Extends the SKU model with supplement details: nutrition amounts, flavor, serving counts,
 * package size, a free-sample flag and an ingredients label. Setters take strings and store them
 * under named keys through the inherited setValue. Getters read them back through inherited typed
 * helpers, so each setter and its getter must use the same key. The ingredients array is the
 * exception and is held in a plain field.
 */
package com.ralberex.commerce.domain_V2.domain.simpleimpl;

import com.ralberex.commerce.domain_V2.domain.SupplementSku;

/**
 * The static block adds the supplement key names to the list from the inherited getProperties()
 * once, when the class loads. Each name must match, character for character, the key its setter
 * writes and its getter reads.
 */
public class SupplementSkuImpl extends SkuImpl implements SupplementSku {
	static {
		// Supplement fields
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
	private String flavor;
	private String gramsOfCarbohydrates;
	private String gramsOfFat;
	private String gramsOfProtein;
	private String ingredientsLabelHtml;
	private boolean freeSample;
	private String milligramsPerServing;
	private String numberOfServings;
	private String packageSize;
	/**
	 * Unlike the other attributes, ingredients never pass through the keyed store; the getter
	 * returns the array that the setter was given.
	 */
	private String[] ingredients;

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

	public String[] getIngredients() {
		return ingredients;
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
	 * The key is "isFreeSample" rather than the parameter name, matching the name registered in
	 * the static block and the key that isFreeSample reads.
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
