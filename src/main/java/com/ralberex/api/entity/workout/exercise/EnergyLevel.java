/*
 * Serializable holder for a single double energy value, read and written through getValue and
 * setValue.
 */
package com.ralberex.api.entity.workout.exercise;

import java.io.Serializable;

public class EnergyLevel implements Serializable {
	private double energyLevel;

	public double getValue() {
		return energyLevel;
	}

	public void setValue(double energyLevel) {
		this.energyLevel = energyLevel;
	}
	
}
