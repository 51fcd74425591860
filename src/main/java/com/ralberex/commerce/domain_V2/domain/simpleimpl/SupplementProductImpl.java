/*
 * Supplement product that extends ProductImpl with a supported goal, a main ingredient and
 * directions for use. The three text values are registered by the static block and stored through
 * setValue. The matching GoalImpl and IngredientImpl detail objects are plain field references,
 * set by their own setters. Text getters read from the property store, while detail getters return
 * the fields directly, so details stay null until supplied.
 */
package com.ralberex.commerce.domain_V2.domain.simpleimpl;

import com.ralberex.commerce.domain_V2.DomainException;
import com.ralberex.commerce.domain_V2.domain.SupplementProduct;

import java.util.List;

public class SupplementProductImpl extends ProductImpl implements SupplementProduct {
	
	static { 
		getProperties().add("supportedGoal");
		getProperties().add("mainIngredient");
		getProperties().add("directionsForUse");
	}
	
	/**
	 * Runs the ProductImpl constructor first, which needs a non-null numberSoldInLast30Days. It
	 * then stores the goal and ingredient names as text and the detail objects as fields. The name
	 * and detail of each pair are set independently, so nothing checks that they agree.
	 */
	public SupplementProductImpl(String id, String name, String type, String brandName, String brandId,
			boolean discontinued, boolean available, String brandProductName, String description,
			String briefDescription, String productUrl, String white70PxImgUrl, String white130PxImgUrl,
			String white450PxImgUrl, String black70PxImgUrl, String black130PxImgUrl, String black450PxImgUrl,
			String largeImageUrl, String startDate, String endDate, String defaultSkuId, List<String> skuIds,
			List<String> awards, Integer numberSoldInLast30Days, String supportedGoal, String mainIngredient,
			GoalImpl SupportedGoalDetail, IngredientImpl mainIngredientDetail, String directionsForUse) {
		
		super(id, name, type, brandName, brandId, discontinued, available, brandProductName, description,
				briefDescription, productUrl, white70PxImgUrl, white130PxImgUrl, white450PxImgUrl, black70PxImgUrl,
				black130PxImgUrl, black450PxImgUrl, largeImageUrl, startDate, endDate, defaultSkuId, skuIds, awards,
				numberSoldInLast30Days);
		
		this.setValue("supportedGoal", supportedGoal);
		this.setValue("mainIngredient", mainIngredient);
		this.setSupportedGoalDetail(SupportedGoalDetail);
		this.setMainIngredientDetail(mainIngredientDetail);
		this.setValue("directionsForUse", directionsForUse);
		
	}

	public SupplementProductImpl() {}

	private String supportedGoal;
	private GoalImpl supportedGoalDetail;
	private String mainIngredient;
	private IngredientImpl mainIngredientDetail;
	private String directionsForUse;
	
	@Override
	public String getSupportedGoal() throws DomainException {
		return this.getPropertyValue("supportedGoal");
	}
	
	@Override
	public GoalImpl getSupportedGoalDetail() throws DomainException {
		return supportedGoalDetail;
	}
	
	@Override
	public String getMainIngredient() throws DomainException {
		return this.getPropertyValue("mainIngredient");
	}
	
	/**
	 * Returns the object passed to the constructor or setMainIngredientDetail, not anything
	 * derived from the mainIngredient text.
	 */
	@Override
	public IngredientImpl getMainIngredientDetail() throws DomainException {
		return mainIngredientDetail;
	}

	@Override
	public String getDirectionsForUse() throws DomainException {
		return this.getPropertyValue("directionsForUse");
	}
	
	
	public void setSupportedGoalDetail(GoalImpl supportedGoalDetail) {
		this.supportedGoalDetail = supportedGoalDetail;
	}
	
	public void setMainIngredientDetail(IngredientImpl mainIngredientDetail) {
		this.mainIngredientDetail = mainIngredientDetail;
	}
	
	public void setSupportedGoal(String supportedGoal) {
		this.setValue("supportedGoal", supportedGoal);
	}
	
	/**
	 * Changes only the text property; any detail object set earlier is left as it was.
	 */
	public void setMainIngredient(String mainIngredient) {
		this.setValue("mainIngredient", mainIngredient);
	}
	
	public void setDirectionsForUse(String directionsForUse) {
		this.setValue("directionsForUse", directionsForUse);
	}
	

}
