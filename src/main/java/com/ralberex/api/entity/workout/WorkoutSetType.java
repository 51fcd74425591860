/*
 * Maps the numeric codes 1 to 3 to the set kinds. The static block fills a map keyed by each
 * constant's code, so lookup(int) returns the matching constant, or null for any other code.
 */
package com.ralberex.api.entity.workout;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum WorkoutSetType implements Serializable {

    STANDARD(1),
    SUPER(2),
    DROP(3);
    private int setType;
    private static final Map<Integer, WorkoutSetType> lookup = new HashMap<Integer, WorkoutSetType>();

    static {

        // Static initialisers run after the constants are built, so every code is already set when
        // the map is filled.
        for (WorkoutSetType workoutSetType : EnumSet.allOf(WorkoutSetType.class)) {
            lookup.put(workoutSetType.setType(), workoutSetType);
        }
    }

    WorkoutSetType(int type) {
        this.setType = type;
    }

    public int setType() {

        return this.setType;
    }

    public static WorkoutSetType lookup(int type) {
        return lookup.get(type);
    }

}
