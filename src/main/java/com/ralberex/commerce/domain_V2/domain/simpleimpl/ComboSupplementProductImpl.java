/*
 * Combo supplement product that adds a supported goal and directions for use to everything
 * ProductImpl holds. The two text values go through the inherited property store with setValue and
 * getPropertyValue, while the GoalImpl detail object is kept in its own field. The static block
 * registers the two extra names when the class is initialized, which Java does only after
 * ProductImpl has been initialized and has registered its own names.
 */
package com.ralberex.commerce.domain_V2.domain.simpleimpl;

import com.ralberex.commerce.domain_V2.DomainException;
import com.ralberex.commerce.domain_V2.domain.ComboSupplementProduct;

import java.util.List;

public class ComboSupplementProductImpl extends ProductImpl implements ComboSupplementProduct {
	
	static { 
		getProperties().add("supportedGoal");
		getProperties().add("directionsForUse");
	}
	
	/**
	 * Delegates the shared product values to ProductImpl, then stores the goal text and directions
	 * as properties and the GoalImpl as a field reference. The goal text and its detail are set
	 * independently, so nothing checks that they agree. numberSoldInLast30Days must not be null,
	 * because the superclass calls toString on it.
	 */
	public ComboSupplementProductImpl(String id, String name, String type, String brandName, String brandId,
			boolean discontinued, boolean available, String brandProductName, String description,
			String briefDescription, String productUrl, String white70PxImgUrl, String white130PxImgUrl,
			String white450PxImgUrl, String black70PxImgUrl, String black130PxImgUrl, String black450PxImgUrl,
			String largeImageUrl, String startDate, String endDate, String defaultSkuId, List<String> skuIds,
			List<String> awards, Integer numberSoldInLast30Days, String supportedGoal, GoalImpl SupportedGoalDetail,
			String directionsForUse) {
		
		super(id, name, type, brandName, brandId, discontinued, available, brandProductName, description,
				briefDescription, productUrl, white70PxImgUrl, white130PxImgUrl, white450PxImgUrl, black70PxImgUrl,
				black130PxImgUrl, black450PxImgUrl, largeImageUrl, startDate, endDate, defaultSkuId, skuIds, awards,
				numberSoldInLast30Days);
		
		this.setValue("supportedGoal", supportedGoal);
		this.setSupportedGoalDetail(SupportedGoalDetail);
		
		this.setValue("directionsForUse", directionsForUse);
		
	}

	public ComboSupplementProductImpl() {}

	private String supportedGoal;
	private GoalImpl supportedGoalDetail;
	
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
	public String getDirectionsForUse() throws DomainException {
		return this.getPropertyValue("directionsForUse");
	}
	
	public void setSupportedGoalDetail(GoalImpl supportedGoalDetail) {
		this.supportedGoalDetail = supportedGoalDetail;
	}
	
	public void setSupportedGoal(String supportedGoal) {
		this.setValue("supportedGoal", supportedGoal);
	}
	
	public void setDirectionsForUse(String directionsForUse) {
		this.setValue("directionsForUse", directionsForUse);
	}
	
}
