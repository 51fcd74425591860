/*
 * Extends the common product with supplement data: a supported goal and a main ingredient, each
 * held as a text value plus a detail object, and directions for use. The three text values go into
 * the property store under the names added in the static block and come back through
 * getPropertyValue. The GoalImpl and IngredientImpl details are kept in fields and returned as
 * passed in. The full constructor calls ProductImpl first and then fills these five values, while
 * the no-argument constructor leaves them unset.
 */
package com.ralberex.commerce.domain_V3.domain.simpleimpl;

import com.ralberex.commerce.domain_V3.DomainException;
import com.ralberex.commerce.domain_V3.domain.SupplementProduct;

import java.util.List;

public class SupplementProductImpl extends ProductImpl implements	SupplementProduct {

	private String supportedGoal;
	private String mainIngredient;
	private GoalImpl supportedGoalDetail;
	private IngredientImpl mainIngredientDetail;
	private String directionsForUse;

	static {
		// Appended after ProductImpl's names, since Java initialises the superclass before this
		// static block runs.
		getProperties().add("supportedGoal");
		getProperties().add("mainIngredient");
		getProperties().add("directionsForUse");
	}

	public SupplementProductImpl(String id, String name, String productType,
			String brandName, String brandId, boolean discontinued,
			boolean available, String brandProductName, String description,
			String briefDescription, String productUrl,
			String white70PxImgUrl, String white130PxImgUrl,
			String white450PxImgUrl, String black70PxImgUrl,
			String black130PxImgUrl, String black450PxImgUrl,
			String largeImageUrl, String startDate, String endDate,
			String defaultSkuId, List<String> skus, List<String> awards,
			Integer numberSoldInLast30Days, String supportedGoal,
			String mainIngredient, GoalImpl SupportedGoalDetail,
			IngredientImpl mainIngredientDetail, String directionsForUse) {

		super(id, name, productType, brandName, brandId, discontinued, available, brandProductName,
				description, briefDescription, productUrl, white70PxImgUrl, white130PxImgUrl, white450PxImgUrl,
				black70PxImgUrl, black130PxImgUrl, black450PxImgUrl, largeImageUrl, startDate, endDate, defaultSkuId, skus, awards,
				numberSoldInLast30Days);
		// Text names and detail objects are set separately. Nothing links "supportedGoal" to
		// supportedGoalDetail or "mainIngredient" to mainIngredientDetail, so changing one through
		// its setter leaves the other as it was.
		setValue("supportedGoal", supportedGoal);
		setValue("mainIngredient", mainIngredient);
		setSupportedGoalDetail(SupportedGoalDetail);
		setMainIngredientDetail(mainIngredientDetail);
		setValue("directionsForUse", directionsForUse);

	}
	
	public SupplementProductImpl() {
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
	public String getMainIngredient() throws DomainException {
		return getPropertyValue("mainIngredient");
	}

	/**
	 * Returns null when the object was built with the no-argument constructor and
	 * setMainIngredientDetail was never called.
	 */
	@Override
	public IngredientImpl getMainIngredientDetail() throws DomainException {

		return mainIngredientDetail;
	}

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
