/*
 * Sku for supplements covering a sample flag, flavor, package size, serving and supply counts,
 * macronutrient grams, an ingredient list and label HTML, each with its property key constant.
 */
package com.ralberex.commerce.domain_V1.domain;

public interface SupplementSku extends Sku {
	/**
	 * Unlike Product's "available", this key keeps the is prefix of its accessor isFreeSample.
	 */
	public static final String IS_FREE_SAMPLE = "isFreeSample";
	public static final String FLAVOR = "flavor";
	public static final String PACKAGE_SIZE = "packageSize";
	public static final String NUMBER_OF_SERVINGS = "numberOfServings";
	public static final String DAYS_SUPPLY = "daysSupply";
	public static final String GRAMS_OF_PROTEIN = "gramsOfProtein";
	public static final String GRAMS_OF_CARBOHYDRATES = "gramsOfCarbohydrates";
	public static final String GRAMS_OF_FAT = "gramsOfFat";
	public static final String INGREDIENTS = "ingredients";
	public static final String MILLIGRAMS_PER_SERVING = "milligramsPerServing";
	public static final String INGREDIENTS_LABEL_HTML = "ingredientsLabelHtml";

	public boolean isFreeSample();

	public String getFlavor();

	public String getPackageSize();

	/**
	 * Counts are Integer while nutrient amounts are Double; both are boxed, so either can be null.
	 */
	public Integer getNumberOfServings();

	public Integer getDaysSupply();

	public Double getGramsOfProtein();

	public Double getGramsOfCarbohydrates();

	public Double getGramsOfFat();

	public String[] getIngredients();

	public Double getMilligramsPerServing();

	public String getIngredientsLabelHtml();
}
