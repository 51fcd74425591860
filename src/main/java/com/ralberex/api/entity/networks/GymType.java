/*
 * Enum of gym kinds, each tied to a lowercase string, with a static map that resolves that string
 * back to its constant.
 */
package com.ralberex.api.entity.networks;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Gym types
 */
public enum GymType implements Serializable {

    HOME("home"),
    COMMERCIAL("commercial"),
    CUSTOM("custom");

    private static final Map<String, GymType> lookup = new HashMap<String, GymType>();

    private String type;

    // index every constant by its type name
    static {
        for (GymType s : EnumSet.allOf(GymType.class))
            lookup.put(s.type(), s);
    }

    private GymType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }

    /**
     * Needs an exact, case-sensitive match: lookup("home") gives HOME, while "Home" or an unknown
     * string gives null.
     */
    public static GymType lookup(String type) {
        return lookup.get(type);
    }

}
