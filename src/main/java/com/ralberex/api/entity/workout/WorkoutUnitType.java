/*
 * Maps the numeric codes 1 to 5 to distance and climb units. The static block fills a map keyed by
 * each constant's code, so lookup(int) returns the matching constant, or null for a code outside 1
 * to 5.
 */
package com.ralberex.api.entity.workout;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum WorkoutUnitType implements Serializable {

    FLIGHTS(1),
    KILOMETERS(2),
    METERS(3),
    MILES(4),
    VERTICAL_FEET(5);
    private int setType;
    private static final Map<Integer, WorkoutUnitType> lookup = new HashMap<Integer, WorkoutUnitType>();

    static {

        // Filled after all constants exist, so each constant's code is read from a fully built
        // value.
        for (WorkoutUnitType workoutUnitType : EnumSet.allOf(WorkoutUnitType.class)) {
            lookup.put(workoutUnitType.setType(), workoutUnitType);
        }
    }

    WorkoutUnitType(int type) {
        this.setType = type;
    }

    public int setType() {

        return this.setType;
    }

    public static WorkoutUnitType lookup(int type) {
        return lookup.get(type);
    }
}
