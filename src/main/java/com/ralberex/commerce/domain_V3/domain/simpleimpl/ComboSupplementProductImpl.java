/*
 * Extends the common product with a supported goal, a goal detail object and directions for use.
 * The two text values go through setValue under the names "supportedGoal" and "directionsForUse"
 * and come back through getPropertyValue. The GoalImpl detail is kept in its own field and
 * returned as given. The full constructor first hands the shared product data to ProductImpl and
 * then fills these three values. The no-argument constructor leaves them unset for the setters to
 * fill later.
 */
package com.ralberex.commerce.domain_V3.domain.simpleimpl;

import com.ralberex.commerce.domain_V3.DomainException;
import com.ralberex.commerce.domain_V3.domain.ComboSupplementProduct;

import java.util.List;

public class ComboSupplementProductImpl extends ProductImpl implements  ComboSupplementProduct {

	private String supportedGoal;
	private GoalImpl supportedGoalDetail;
	private String directionsForUse;

	static {
		// Runs once when the class is initialised, after ProductImpl's static block, because Java
		// initialises the superclass first. It appends the two extra names to the collection
		// returned by getProperties().
		getProperties().add("supportedGoal");
		getProperties().add("directionsForUse");
	}

	public ComboSupplementProductImpl(String id, String name, String productType,
			String brandName, String brandId, boolean discontinued,
			boolean available, String brandProductName, String description,
			String briefDescription, String productUrl,
			String white70PxImgUrl, String white130PxImgUrl,
			String white450PxImgUrl, String black70PxImgUrl,
			String black130PxImgUrl, String black450PxImgUrl,
			String largeImageUrl, String startDate, String endDate,
			String defaultSkuId, List<String> skus, List<String> awards,
			Integer numberSoldInLast30Days, String supportedGoal,
			GoalImpl SupportedGoalDetail, String directionsForUse) {

		super(id, name, productType, brandName, brandId, discontinued, available, brandProductName,
				description, briefDescription, productUrl, white70PxImgUrl, white130PxImgUrl, white450PxImgUrl,
				black70PxImgUrl, black130PxImgUrl, black450PxImgUrl, largeImageUrl, startDate, endDate, defaultSkuId, skus, awards,
				numberSoldInLast30Days);
		// The goal name and the goal detail are stored separately. Nothing here checks that they
		// describe the same goal, and setSupportedGoal leaves the detail object as it was.
		setValue("supportedGoal", supportedGoal);
		setSupportedGoalDetail(SupportedGoalDetail);
		setValue("directionsForUse", directionsForUse);

	}
	
	public ComboSupplementProductImpl() {
	}

	@Override
	public String getSupportedGoal() throws DomainException {
		return getPropertyValue("supportedGoal");
	}

	@Override
	public GoalImpl getSupportedGoalDetail() throws DomainException {

		return supportedGoalDetail;
	}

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
