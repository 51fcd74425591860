/*
 * Product variant that adds a supported-goal string, a GoalImpl detail object and directions for
 * use to the ProductImpl fields. Its static block adds the two string names to the property list
 * when the class first initializes, which Java runs after ProductImpl's own static block, so they
 * sit beside the base product names. The strings pass through setValue and getPropertyValue like
 * the inherited fields, while the GoalImpl is kept in a plain field and handed back as is.
 */
package com.ralberex.commerce.domain_V1.domain.simpleimpl;

import com.ralberex.commerce.domain_V1.DomainException;
import com.ralberex.commerce.domain_V1.domain.ComboSupplementProduct;

import java.util.List;

public class ComboSupplementProductImpl extends ProductImpl implements ComboSupplementProduct {

  private String supportedGoal;

  /**
   * Object-valued detail kept in this field rather than in the property store; only the setter and
   * the full constructor assign it.
   */
  private GoalImpl supportedGoalDetail;
  private String directionsForUse;

  static {
    getProperties().add("supportedGoal");
    getProperties().add("directionsForUse");
  }


  public ComboSupplementProductImpl(String id, String name, String type,
      String brandName, String brandId, boolean discontinued, boolean available,
      String brandProductName, String description, String briefDescription, String productUrl,
      String white70PxImgUrl, String white130PxImgUrl, String white450PxImgUrl,
      String black70PxImgUrl, String black130PxImgUrl, String black450PxImgUrl,
      String largeImageUrl, String startDate, String endDate, String defaultSkuId,
      List<String> skuIds, List<String> awards, Integer numberSoldInLast30Days,
      String supportedGoal, GoalImpl SupportedGoalDetail, String directionsForUse) {
    // Java requires the super call first, so every base product property is stored before the
    // three extra values; a null numberSoldInLast30Days throws NullPointerException inside the
    // base constructor before anything here runs.
    super(id, name, type, brandName, brandId, discontinued, available, brandProductName, description,
        briefDescription, productUrl, white70PxImgUrl, white130PxImgUrl, white450PxImgUrl,
        black70PxImgUrl, black130PxImgUrl, black450PxImgUrl, largeImageUrl, startDate,
        endDate, defaultSkuId, skuIds, awards, numberSoldInLast30Days);
    setValue("supportedGoal", supportedGoal);
    // The goal detail is an object, so it goes through the field setter instead of setValue like
    // the two strings around it.
    this.setSupportedGoalDetail(SupportedGoalDetail);
    setValue("directionsForUse", directionsForUse);
  }

  /**
   * Leaves every property unset, and getSupportedGoalDetail returns null until
   * setSupportedGoalDetail is called.
   */
  public ComboSupplementProductImpl() {

  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.ComboSupplementProduct#getSupportedGoal()
   */
  @Override
  public String getSupportedGoal() throws DomainException {
    return getPropertyValue("supportedGoal");
  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.ComboSupplementProduct#getSupportedGoalDetail()
   */
  @Override
  public GoalImpl getSupportedGoalDetail() throws DomainException {
    return supportedGoalDetail;
  }

  /* (non-Javadoc)
   * @see com.ralberex.commerce.domain_V1.domain.ComboSupplementProduct#getDirectionsForUse()
   */
  @Override
  public String getDirectionsForUse() throws DomainException {
    return getPropertyValue("directionsForUse");
  }

  public void setSupportedGoalDetail(GoalImpl supportedGoalDetail) {
    this.supportedGoalDetail = supportedGoalDetail;
  }

  public void setSupportedGoal(String supportedGoal) {
    setValue("supportedGoal", supportedGoal);
  }

  public void setDirectionsForUse(String directionsForUse) {
    setValue("directionsForUse", directionsForUse);
  }

}
