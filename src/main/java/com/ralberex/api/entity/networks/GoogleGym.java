/*
 * Mutable serializable bean that describes one gym by name, type, address and location, and is
 * marked as an IMappedApiEntity; each field starts null and changes only through its setter.
 */
package com.ralberex.api.entity.networks;

import com.ralberex.api.entity.location.GenericLocation;
import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;

public class GoogleGym implements Serializable, IMappedApiEntity {

    private String gymName;

    /**
     * One of HOME, COMMERCIAL or CUSTOM, or null while unset.
     */
    private GymType gymType;

    private GoogleAddress gymAddress;

    private GenericLocation gymLocation;

    /**
     * This no-argument constructor is the only one, so reflective mappers can create the object
     * first and then fill it through the setters.
     */
    public GoogleGym() {

    }

    public String getGymName() {
        return gymName;
    }

    public void setGymName(String gymName) {
        this.gymName = gymName;
    }

    public GymType getGymType() {
        return gymType;
    }

    public void setGymType(GymType gymType) {
        this.gymType = gymType;
    }

    public GoogleAddress getGymAddress() {
        return gymAddress;
    }

    public void setGymAddress(GoogleAddress gymAddress) {
        this.gymAddress = gymAddress;
    }

    public GenericLocation getGymLocation() {
        return gymLocation;
    }

    public void setGymLocation(GenericLocation gymLocation) {
        this.gymLocation = gymLocation;
    }
}
