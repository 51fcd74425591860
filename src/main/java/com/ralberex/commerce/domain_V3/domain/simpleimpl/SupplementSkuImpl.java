/*
 * Supplement SKU whose values are kept in the inherited property store rather than in the declared
 * fields. The static block adds each property name once, when the class loads, to the list from
 * getProperties(). Setters store raw strings under those names with setValue. Getters read them
 * back as Integer, Double, boolean or String through the typed helpers. The ingredients array is
 * the one value held directly in a field.
 */
package com.ralberex.commerce.domain_V3.domain.simpleimpl;

import com.ralberex.commerce.domain_V3.domain.SupplementSku;

public class SupplementSkuImpl extends SkuImpl implements SupplementSku {

	static {									getProperties().add("daysSupply");
												// Each name added here must match, character for
												// character, the key used by the matching getter and
												// setter below, such as isFreeSample for
												// setFreeSample and isFreeSample().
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
	
	/** gramsOfCarbohydrates.
	 */
  private String gramsOfCarbohydrates;

	/** gramsOfFat.
	 */
  private String gramsOfFat;

	/** gramsOfProtein.
	 */
  private String gramsOfProtein;

	/** milligramsPerServing.
	 */
  private String milligramsPerServing;
  	
	/** daysSupply.
	 */
  private String daysSupply;

	/** numberOfServings.
	 */
  private String numberOfServings;


  	/** flavor.
	 */
	private String flavor;
	  
	
	private String packageSize;
	
	  /** ingredientsLabelHtml. */
	private String ingredientsLabelHtml;

	/** ingredients. */
	private String[] ingredients;
	
  	/**
	 * The Is Free Sample
	 */
	private boolean freeSample;

  /**
   * The days supply is stored as a string by setDaysSupply and turned into an Integer here by the
   * inherited getIntegerPropertyValue helper.
   */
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
   * Returns the same array reference that setIngredients stored, so changes a caller makes to its
   * elements are seen by this object.
   */
  public String[] getIngredients(){
    return ingredients;
  }

  public String getIngredientsLabelHtml(){
    return getPropertyValue("ingredientsLabelHtml");
  }
  
  public Double getMilligramsPerServing() {
    	return getDoublePropertyValue("milligramsPerServing");
  }
    
  
	/**
	 * Sets the days supply.
	 *
	 * @param daysSupply the new days supply
	 */
	public void setDaysSupply(String daysSupply) {
	    setValue("daysSupply", daysSupply);    
	  }

	/**
	 * Sets the number of servings.
	 *
	 * @param numberOfServings the new number of servings
	 */
	public void setNumberOfServings(String numberOfServings) {
	    setValue("numberOfServings", numberOfServings);    
	  }
	
	/**
	 * Sets the flavor.
	 *
	 * @param flavor the new flavor
	 */
	public void setFlavor(String flavor) {
	    setValue("flavor", flavor);    
	  }
	
	/**
	 * Sets the ingredients label html.
	 *
	 * @param ilh the new ingredients label html
	 */
	public void setIngredientsLabelHtml(String ilh) {
	    setValue("ingredientsLabelHtml", ilh);    
	  }
	
  /**
   * The package size is stored as a string and read back unchanged by getPackageSize, with no
   * numeric conversion.
   */
  public void setPackageSize(String size) {
    setValue("packageSize", size);    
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
  
  public void setMilligramsPerServing(String mgps) {
    setValue("milligramsPerServing", mgps);	      
  }
  
  public void setIngredients(String[] ingredients) {
    this.ingredients = ingredients;      
  }
  
  /**
   * Takes a string and stores it under isFreeSample, and isFreeSample() reads it back as a boolean
   * through getBooleanPropertyValue.
   */
  public void setFreeSample(String managedItem) {
	    setValue("isFreeSample", managedItem);    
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
