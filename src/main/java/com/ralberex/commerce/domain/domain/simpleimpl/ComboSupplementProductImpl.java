/*
 * A combination supplement product that adds three things on top of ProductImpl. The supported
 * goal and the directions for use are stored as text in the property map, while a GoalImpl detail
 * object is held in a plain field. The full constructor hands the shared product values to
 * ProductImpl and then stores the three extras. The no-arg constructor leaves them unset for the
 * setters.
 */
package com.ralberex.commerce.domain.domain.simpleimpl;

import com.ralberex.commerce.domain.DomainException;
import com.ralberex.commerce.domain.domain.ComboSupplementProduct;

import java.util.List;

public class ComboSupplementProductImpl extends ProductImpl implements ComboSupplementProduct {

	private GoalImpl supportedGoalDetail;

	static {
		// Registers the two text extras in the shared list. The goal detail is not registered, so
		// hasProperty and match never see it.
		getProperties().add("supportedGoal");
		getProperties().add("directionsForUse");

	}
	
    private String supportedGoal; 
    private String directionsForUse;
	
	public ComboSupplementProductImpl() {
		
	}
	
	/**
	 * Unlike the sibling product constructors, rating comes last here, after supportedGoal,
	 * SupportedGoalDetail and directionsForUse. Argument lists copied from those constructors must
	 * therefore be reordered.
	 */
	public ComboSupplementProductImpl(String id, String name, String type, String brandName, String brandId,
								 boolean discontinued, boolean available, String brandProductName, String description,
								 String briefDescription, String productUrl, String white70PxImgUrl, String white130PxImgUrl,
								 String white450PxImgUrl, String black70PxImgUrl, String black130PxImgUrl, String black450PxImgUrl,
								 String largeImageUrl, String startDate, String endDate, String defaultSkuId, List<String> skuIds,
								 List<String> awards, Integer numberSoldInLast30Days, String supportedGoal, GoalImpl SupportedGoalDetail,
								 String directionsForUse, Double rating) {
		super(id, name, type, brandName, brandId, discontinued, available, brandProductName, description,
				briefDescription, productUrl, white70PxImgUrl, white130PxImgUrl, white450PxImgUrl, black70PxImgUrl,
				black130PxImgUrl, black450PxImgUrl, largeImageUrl, startDate, endDate, defaultSkuId, skuIds,
				awards, numberSoldInLast30Days, rating);

		setValue("supportedGoal", supportedGoal);
		// Keeps the caller's GoalImpl by reference, so later changes made through its own setters
		// show up through getSupportedGoalDetail.
		setSupportedGoalDetail(SupportedGoalDetail);
		setValue("directionsForUse", directionsForUse);

	}
	
	@Override
	public String getSupportedGoal() throws DomainException {
		return getPropertyValue("supportedGoal");

	}

	
	/**
	 * Declares DomainException but only returns the field, which stays null until a detail is set.
	 */
	public GoalImpl getSupportedGoalDetail() throws DomainException {
		return supportedGoalDetail;

	}


	@Override
	public String getDirectionsForUse() throws DomainException {
		return getPropertyValue("directionsForUse");
	}
	
	public void setSupportedGoalDetail(GoalImpl supportedGoalDetail){
		this.supportedGoalDetail = supportedGoalDetail;
	}
	
	public void setSupportedGoal(String supportedGoal){
		setValue("supportedGoal",supportedGoal);
	}
	
	public void setDirectionsForUse(String directionsForUse){
		setValue("directionsForUse",directionsForUse);
	}

}
