/*
 * Models a supplement SKU on top of SkuImpl, keeping its nutrition, serving and packaging values
 * in the inherited name-keyed property store. Setters other than setIngredients take strings and
 * store them by key. The numeric and flag getters read the same key back through typed helpers
 * (integer, double, boolean), so a value is written as text and converted on each read. The static
 * block registers the ten extra keys when the class loads; only the ingredients array bypasses the
 * store and sits in a field.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.domain.SupplementSku;

/**
 * Some (or all) business rules may be better defined as static (E.g. getProperties()).
 */
public class SupplementSkuImpl extends SkuImpl implements SupplementSku {

   // <const>
   // persistable properties
   static {
      //JUST additional properties; the parent's will be added by super anyway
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
   // </const>

   // <mbrs>
   // new properties:
   private String ingredientsLabelHtml;
   private String numberOfServings;
   private String daysSupply;
   private String packageSize;
   private boolean freeSample;
   private String flavor;
   /**
    * Not a registered property: setIngredients stores the array reference itself and
    * getIngredients returns that same reference.
    */
   private String[] ingredients;
   private String milligramsPerServing;
   private String gramsOfFat;
   private String gramsOfProtein;
   private String gramsOfCarbohydrates;
   // </mbrs>

   public Integer getDaysSupply() {
      // Stored as the string given to setDaysSupply; the conversion to Integer happens here on
      // every read.
      return getIntegerPropertyValue("daysSupply");
   }

   public String getFlavor() {
      return getPropertyValue("flavor");
   }

   public Double getGramsOfCarbohydrates() {
      // Same pattern for the gram and milligram values: the setters keep text such as "12.5", and
      // this reads it back as a Double.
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

   public void setPackageSize(String packageSize){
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

   public void setFreeSample(String freeSample) {
      // Stored under the key isFreeSample, not freeSample, matching the name registered in the
      // static block and the key read by isFreeSample().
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
