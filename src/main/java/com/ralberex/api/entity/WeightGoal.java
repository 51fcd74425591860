package com.ralberex.api.entity;

import java.io.Serializable;

public class WeightGoal implements Serializable {
	
	public enum GainOrLose {
		NONE, GAIN, LOSE;
	}
	
	private GainOrLose gainOrLose;
	private int changeAmount;
	private String changeUnit;
	
	public WeightGoal() {
		gainOrLose = GainOrLose.NONE;
	}
	
	public GainOrLose getGainOrLose() {
		return gainOrLose;
	}
	
	/**
	 * Any string other than "lose", including null or "none", becomes GAIN, so NONE only lasts
	 * until this setter is first called.
	 */
	public void setGainOrLose(String gol) {
		gainOrLose = "lose".equals(gol) ? GainOrLose.LOSE : GainOrLose.GAIN;
	}
	
	public int getChangeAmount() {
		return changeAmount;
	}
	public void setChangeAmount(int changeAmount) {
		this.changeAmount = changeAmount;
	}
	public String getChangeUnit() {
		return changeUnit;
	}
	public void setChangeUnit(String changeUnit) {
		this.changeUnit = changeUnit;
	}
	
}
