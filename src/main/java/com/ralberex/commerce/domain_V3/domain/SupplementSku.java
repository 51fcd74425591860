package com.ralberex.commerce.domain_V3.domain;

/**
 * Property keys for supplement skus. Nutrition figures are per serving, as the getter comments
 * below state.
 */
public interface SupplementSku extends Sku {

	//TODO: Once again, make it a habit to define 
	//      constants in one and only once location (asking for trouble)
	//		and get into making this part of the process.
	public static final String FLAVOR = "flavor";
	public static final String PACKAGE_SIZE = "packageSize";
	public static final String INGREDIENTS_LABEL_HTML = "ingredientsLabelHtml";
	public static final String INGREDIENTS = "ingredients";
	/**
	 * Counts are Integer and amounts are Double. The "Not null" notes below are promises every
	 * implementation must keep, because boxed returns can hold null.
	 */
	public static final String NUMBER_OF_SERVINGS = "numberOfServings";
	public static final String GRAMS_OF_CARBOHYDRATES = "gramsOfCarbohydrates";
	public static final String GRAMS_OF_FAT = "gramsOfFat";
	public static final String GRAMS_OF_PROTEIN = "gramsOfProtein";
	public static final String MILLIGRAMS_PER_SERVING = "milligramsPerServing";
	public static final String DAYS_SUPPLY = "daysSupply";
	/**
	 * The key keeps the "is" prefix, matching the getter name. It must match the stored name
	 * exactly.
	 */
	public static final String IS_FREE_SAMPLE = "isFreeSample";
	
	/**
	 * Not null.
	 * @return the flavor the flavor
	 */
	public String getFlavor();

	/**
	 * Not null.
	 * @return the packageSize
	 */
	public String getPackageSize();

	/**
	 * Not null.
	 * @return the ingredients label html
	 */
	public String getIngredientsLabelHtml();

	/**
	 * Not null.
	 * @return the ingredients
	 */
	public String[] getIngredients();

	/**
	 * Not null.
	 * @return the numberOfServings number of servings
	 */
	public Integer getNumberOfServings(); 	   

	/**
	 * Not null.
	 * @return grams of carbohydrates per serving
	 */
	public Double getGramsOfCarbohydrates();

	/**
	 * Not null.
	 * @return the grams of fat per serving
	 */
	public Double getGramsOfFat();

	/**
	 * Not null.
	 * @return grams of protein per serving
	 */
	public Double getGramsOfProtein();

	/**
	 * Not null.
	 * @return milligramsPerServing number milligrams per serving
	 */
	public Double getMilligramsPerServing();

	/**
	 * Not null.
	 * @return daysSupply days days supply
	 */
	public Integer getDaysSupply();

	/**
	 * Not null.
	 * @return freeSample boolean freeSample
	 */
	public boolean isFreeSample();
}
