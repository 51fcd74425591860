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
	 * "lose" and "none" (in any case) map to LOSE and NONE; any other string, including null,
	 * becomes GAIN.
	 */
	public void setGainOrLose(String gol) {
		gainOrLose = "lose".equalsIgnoreCase(gol) ? GainOrLose.LOSE
				: "none".equalsIgnoreCase(gol) ? GainOrLose.NONE : GainOrLose.GAIN;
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
