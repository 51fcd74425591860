/*
 * Supplement SKU contract: package size, days of supply, a free-sample flag, flavor, servings,
 * grams of protein, carbohydrates and fat, milligrams per serving, ingredients and ingredient
 * label HTML. Each constant names the property behind one getter.
 */
package com.ralberex.commerce.domain_V2.domain;

public interface SupplementSku extends Sku {

    public static final String PACKAGE_SIZE = "packageSize";

    public static final String DAYS_SUPPLY = "daysSupply";

    /**
     * This is the only primitive getter here, so it always gives true or false, while the Integer
     * and Double getters can hold null.
     */
    public static final String IS_FREE_SAMPLE = "isFreeSample";

    public static final String FLAVOR = "flavor";

    public static final String NUMBER_OF_SERVINGS = "numberOfServings";

    public static final String GRAMS_OF_PROTEIN = "gramsOfProtein";

    public static final String GRAMS_OF_CARBOHYDRATES = "gramsOfCarbohydrates";

    public static final String GRAMS_OF_FAT = "gramsOfFat";

    public static final String MILLIGRAMS_PER_SERVING = "milligramsPerServing";

    public static final String INGREDIENTS = "ingredients";

    public static final String INGREDIENTS_LABEL_HTML = "ingredientsLabelHtml";

    public String getPackageSize();

    public Integer getDaysSupply();

    public boolean isFreeSample();

    public String getFlavor();

    public Integer getNumberOfServings();

    public Double getGramsOfProtein();

    public Double getGramsOfCarbohydrates();

    public Double getGramsOfFat();

    public Double getMilligramsPerServing();

    public String[] getIngredients();

    public String getIngredientsLabelHtml();

}
