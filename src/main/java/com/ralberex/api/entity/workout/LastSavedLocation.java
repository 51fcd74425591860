/*
 * Maps each saved-location constant to its integer code, with a reverse lookup map built once when
 * the enum class loads.
 */
package com.ralberex.api.entity.workout;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum LastSavedLocation implements Serializable {

    PREWORKOUT(1),
    TRACK(2);
    private int location;
    private final static Map<Integer, LastSavedLocation> lookup = new HashMap<Integer, LastSavedLocation>();

    static {
        for (LastSavedLocation lastSaved : EnumSet.allOf(LastSavedLocation.class)) lookup.put(lastSaved.location(), lastSaved);
    }

    LastSavedLocation(int location) {
        this.location = location;
    }

    public int location() {
        return this.location;
    }

    public static LastSavedLocation lookup(int location) {
        // Returns null for an unknown code, for example lookup(3), since only 1 and 2 are
        // registered.
        return lookup.get(location);
    }
}
