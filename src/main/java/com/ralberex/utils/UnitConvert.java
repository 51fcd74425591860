/*
 * Converts lengths between inches and centimetres and weights between kilograms and pounds,
 * multiplying by a fixed factor one way and dividing the other; 10 inches gives 25.4 cm.
 */
package com.ralberex.utils;

public class UnitConvert {
	public static final float INCH_TO_CENTIMETERS_CONSTANT = 2.54f;
	public static final float KG_TO_LBS_CONSTANT = 2.2046225f;
	
	
  public static float convertInchesToCms(float in) {
    return INCH_TO_CENTIMETERS_CONSTANT*in;
  }

  public static float convertCmsToInches(float cm) {
    return cm/INCH_TO_CENTIMETERS_CONSTANT;
  }

  public static float convertKgToLbs(float kg) {
    return KG_TO_LBS_CONSTANT * kg;
  }
  
  public static float convertLbsToKg(float lbs) {
    return lbs/KG_TO_LBS_CONSTANT;
  }
  
  /**
   * The Double overloads widen the float factor to double, so its float rounding carries into the
   * result, and a null argument throws NullPointerException on unboxing.
   */
  public static Double convertInchesToCms(Double in) {
	    return INCH_TO_CENTIMETERS_CONSTANT*in;
	  }
	 

  public static Double convertCmsToInches(Double cm) {
    return cm/INCH_TO_CENTIMETERS_CONSTANT;
  }
  
  public static Double convertKgToLbs(Double kg) {
	    return KG_TO_LBS_CONSTANT * kg;
	  }
	 

  public static Double convertLbsToKg(Double lbs) {
    return lbs/KG_TO_LBS_CONSTANT;
  }
  
}
