/*
 * Declares supplement SKU attributes (flavor, package, nutrition, ingredients, supply), each
 * paired with a constant naming its property.
 */
package com.ralberex.commerce.domain.domain;

/**
 * Supplement sku class.
 * 
 *
 */

public interface SupplementSku extends Sku {
	
	public static final String FLAVOR = "flavor";
	public static final String PACKAGE_SIZE = "packageSize";
	public static final String GRAMS_OF_CARBOHYDRATES = "gramsOfCarbohydrates";
	public static final String MILLIGRAMS_PER_SERVING= "milligramsPerServing";
	public static final String INGREDIENTS = "ingredients";
	public static final String INGREDIENTS_LABEL_HTML= "ingredientsLabelHtml";
	public static final String GRAMS_OF_PROTEIN = "gramsOfProtein";
	public static final String GRAMS_OF_FAT = "gramsOfFat";
	public static final String DAYS_SUPPLY = "daysSupply";
	public static final String NUMBER_OF_SERVINGS = "numberOfServings";
	/**
	 * The property name keeps the "is" prefix, while the getter isFreeSample returns a primitive
	 * boolean.
	 */
	public static final String IS_FREE_SAMPLE = "isFreeSample";

	public String getFlavor();
	public String getPackageSize();
	/**
	 * Nutrition values are boxed Double and counts are boxed Integer, so they can be null.
	 * isFreeSample's boolean cannot be null.
	 */
	public Double getGramsOfCarbohydrates();
	public Double getMilligramsPerServing();
	/**
	 * Ingredients come as a String array, and the label is a separate HTML string.
	 */
	public String[] getIngredients();
	public String getIngredientsLabelHtml();
	public Double getGramsOfProtein();
	public Double getGramsOfFat();
	public Integer getDaysSupply();
	public Integer getNumberOfServings();
	public boolean isFreeSample();
	
}
