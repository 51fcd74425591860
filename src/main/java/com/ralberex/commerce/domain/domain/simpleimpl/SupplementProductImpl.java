/*
 * Models a supplement product on top of ProductImpl. Its text values (goal, main ingredient,
 * directions for use) go into the inherited name-keyed property store through setValue and come
 * back through getPropertyValue. The goal and ingredient detail objects live in plain fields
 * instead. The static block adds the three new keys to the shared getProperties() collection when
 * the class loads. The full constructor hands the common product data to the parent before storing
 * its own values.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.domain.SupplementProduct;

import java.util.List;

/**
 * Some (or all) business rules may be better defined as static (E.g. getProperties()).
 */
public class SupplementProductImpl extends ProductImpl implements SupplementProduct {

   // <const>
   // persistable properties
   static {
      //JUST additional properties; the parent's will be added by super anyway
      getProperties().add("supportedGoal");
      getProperties().add("mainIngredient");
      getProperties().add("directionsForUse");
   }

   // </const>

   // <mbrs>
   // extend the set of parent-supplied properties with just the new unique ones:
   private String supportedGoal;

   /**
    * Held directly rather than in the property store, so it is not among the names registered
    * above; getSupportedGoalDetail and setSupportedGoalDetail read and write only this field.
    */
   private GoalImpl supportedGoalDetail;

   private String mainIngredient;

   private IngredientImpl mainIngredientDetail;

   private String directionsForUse;

   // </mbrs>

   // <ctor>
   public SupplementProductImpl(String id, String name, String type, String brandName, String brandId, boolean discontinued, boolean available,
                                String brandProductName, String description, String briefDescription,
                                String productUrl, String white70PxImgUrl, String white130PxImgUrl, String white450PxImgUrl,
                                String black70PxImgUrl, String black130PxImgUrl, String black450PxImgUrl, String largeImageUrl,
                                String startDate, String endDate, final String defaultSkuId, final List<String> skuIds, final List<String> awards,
                                final Integer numberSoldInLast30Days,
                                final String supportedGoal, final String mainIngredient, final GoalImpl supportedGoalDetail, final IngredientImpl mainIngredientDetail, final String directionsForUse,
                                final Double rating) {

      // Java requires the parent call first; every common product field, including rating though
      // it comes last in this constructor's parameter list, is passed straight through.
      super(id, name, type, brandName, brandId, discontinued, available, brandProductName, description, briefDescription, productUrl, white70PxImgUrl, white130PxImgUrl, white450PxImgUrl, black70PxImgUrl, black130PxImgUrl, black450PxImgUrl,
            largeImageUrl, startDate, endDate, defaultSkuId, skuIds, awards, numberSoldInLast30Days, rating);

      // set persistents:
      setValue("supportedGoal", supportedGoal);
      setValue("mainIngredient", mainIngredient);

      // Detail objects go through the setters because they are plain fields, not property-store
      // entries; a null argument is stored as given.
      this.setSupportedGoalDetail(supportedGoalDetail);
      this.setMainIngredientDetail(mainIngredientDetail);
      setValue("directionsForUse", directionsForUse);
   }

   /**
    * Both detail fields start null here; text values must be put in afterwards through the setters
    * below.
    */
   public SupplementProductImpl() {
   }
   // </ctor>

   // <methods>
   @Override
   public String getSupportedGoal() throws DomainException {
      // Reads by the same key that the constructor, setSupportedGoal and the static block use, so
      // renaming one of these strings means renaming all of them.
      return getPropertyValue("supportedGoal");
   }

   @Override
   public GoalImpl getSupportedGoalDetail() throws DomainException {
      return this.supportedGoalDetail;
   }

   @Override
   public String getMainIngredient() throws DomainException {
      return getPropertyValue("mainIngredient");
   }

   @Override
   public IngredientImpl getMainIngredientDetail() throws DomainException {
      return this.mainIngredientDetail;
   }

   @Override
   public String getDirectionsForUse() throws DomainException {
      return getPropertyValue("directionsForUse");
   }

   // setters, as required...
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
   // </methods>

}
