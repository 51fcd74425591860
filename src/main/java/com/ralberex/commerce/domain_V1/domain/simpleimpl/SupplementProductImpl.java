/*
 * Product variant that adds a supported goal, a main ingredient and directions for use to
 * ProductImpl. The three string values are registered by name in a static block and flow through
 * setValue and getPropertyValue like the base product data. The two detail objects, a GoalImpl and
 * an IngredientImpl, live in plain fields and are returned exactly as set. Instances come from the
 * full constructor, which fills the base product first, or from the no-arg constructor followed by
 * setters.
 */
package com.ralberex.commerce.domain_V1.domain.simpleimpl;

import com.ralberex.commerce.domain_V1.DomainException;
import com.ralberex.commerce.domain_V1.domain.SupplementProduct;

import java.util.List;

public class SupplementProductImpl extends ProductImpl implements SupplementProduct {

  private String supportedGoal;
  private String mainIngredient;
  /**
   * Detail objects held in fields rather than the property store; only their setters and the full
   * constructor assign them.
   */
  private GoalImpl supportedGoalDetail;
  private IngredientImpl mainIngredientDetail;
  private String directionsForUse;

  static {
    getProperties().add("supportedGoal");
    getProperties().add("mainIngredient");
    getProperties().add("directionsForUse");
  }


  public SupplementProductImpl(String id, String name, String type,
      String brandName, String brandId, boolean discontinued, boolean available,
      String brandProductName, String description, String briefDescription, String productUrl,
      String white70PxImgUrl, String white130PxImgUrl, String white450PxImgUrl,
      String black70PxImgUrl, String black130PxImgUrl, String black450PxImgUrl,
      String largeImageUrl, String startDate, String endDate, String defaultSkuId,
      List<String> skuIds, List<String> awards, Integer numberSoldInLast30Days, String supportedGoal,
      String mainIngredient, GoalImpl SupportedGoalDetail, IngredientImpl mainIngredientDetail,
      String directionsForUse) {
    // Must run first: it stores every base product property, and a null numberSoldInLast30Days
    // throws NullPointerException here before any supplement value is set.
    super(id, name, type, brandName, brandId, discontinued, available, brandProductName,
        description, briefDescription, productUrl, white70PxImgUrl, white130PxImgUrl,
        white450PxImgUrl, black70PxImgUrl, black130PxImgUrl, black450PxImgUrl, largeImageUrl,
        startDate, endDate, defaultSkuId, skuIds, awards, numberSoldInLast30Days);
    // The string values go into the property store under the names registered by the static block
    // above.
    setValue("supportedGoal", supportedGoal);
    setValue("mainIngredient", mainIngredient);
    // The two detail objects bypass the property store and are assigned through their field
    // setters.
    this.setSupportedGoalDetail(SupportedGoalDetail);
    this.setMainIngredientDetail(mainIngredientDetail);
    setValue("directionsForUse", directionsForUse);
  }

  /**
   * Leaves every property unset; both detail getters return null until their setters are called.
   */
  public SupplementProductImpl() {

  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.SupplementProduct#getSupportedGoal()
   */
  @Override
  public String getSupportedGoal() throws DomainException {
    return getPropertyValue("supportedGoal");
  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.SupplementProduct#getSupportedGoalDetail()
   */
  @Override
  public GoalImpl getSupportedGoalDetail() throws DomainException {
    // Returns the stored GoalImpl reference unchanged, or null if none was set.
    return supportedGoalDetail;
  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.SupplementProduct#getMainIngredient()
   */
  @Override
  public String getMainIngredient() throws DomainException {
    // Reads the string stored under "mainIngredient", which is separate from the IngredientImpl
    // held by mainIngredientDetail.
    return getPropertyValue("mainIngredient");
  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.SupplementProduct#getMainIngredientDetail()
   */
  @Override
  public IngredientImpl getMainIngredientDetail() throws DomainException {
    // Returns the stored IngredientImpl reference unchanged, or null if none was set.
    return mainIngredientDetail;
  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.SupplementProduct#getDirectionsForUse()
   */
  @Override
  public String getDirectionsForUse() throws DomainException {
    return getPropertyValue("directionsForUse");
  }

  public void setSupportedGoalDetail(GoalImpl supportedGoalDetail) {
    this.supportedGoalDetail = supportedGoalDetail;
  }

  public void setMainIngredientDetail(IngredientImpl mainIngredientDetail) {
    this.mainIngredientDetail = mainIngredientDetail;
  }

  public void setSupportedGoal(String supportedGoal) {
    setValue("supportedGoal", supportedGoal);
  }

  public void setMainIngredient(String mainIngredient) {
    setValue("mainIngredient", mainIngredient);
  }

  public void setDirectionsForUse(String directionsForUse) {
    setValue("directionsForUse", directionsForUse);
  }

}
