/*
 * Serializable wrapper around a list of EnergyLevel values, with a convenience iterator over that
 * list.
 */
package com.ralberex.api.entity.workout;

import com.ralberex.api.entity.workout.exercise.EnergyLevel;
import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class EnergyLevels implements Serializable, IMappedApiEntity {

    private List<EnergyLevel> energyLevels;

    public EnergyLevels() {
    }

    public List<EnergyLevel> getEnergyLevels() {
        return energyLevels;
    }

    public void setEnergyLevels(List<EnergyLevel> energyLevels) {
        this.energyLevels = energyLevels;
    }

    public Iterator<EnergyLevel> getEnergyLevelIterator() {
        // The list must be set first: with no list, getEnergyLevels returns null and this call
        // throws NullPointerException.
        return getEnergyLevels().iterator();
    }
}
