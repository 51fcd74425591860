/*
 * Lists the body measurements a goal can be set for, each carrying a lowercase value string, with
 * a static map that finds a constant from a string.
 */
package com.ralberex.scenes.setGoal;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum GoalType {
    WEIGHT("weight"),
    BODY_FAT("bodyfat"),
    CHEST("chest"),
    ARMS("arms"),
    WAIST("waist"),
    THIGHS("thighs"),
    CALVES("calves"),
    FOREARMS("forearms"),
    SHOULDERS("shoulders"),
    NECK("neck"),
    HIPS("hips"),
    HEIGHT("height");

    /**
     * This map is filled once in the static block. Its keys come from toString(), which is not
     * overridden here, so they are constant names such as "BODY_FAT" and not the lowercase values.
     */
    private static final Map<String, GoalType> lookup = new HashMap<String, GoalType>();

    static {
        for (GoalType goalType : EnumSet.allOf(GoalType.class)) {
            lookup.put(goalType.toString(), goalType);
        }
    }

    private String value;

    public String getValue() {
        return value;
    }

    GoalType(String value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive against the constant names. Any other string, null
     * included, gives null.
     */
    public static GoalType lookup(String goalType) {
        return lookup.get(goalType);
    }
}
