/*
 * Lists the four program areas that MyPrograms has fields for.
 */
package com.ralberex.api.entity.myprograms;

public enum MyProgramType {
    MOTIVATION,
    NUTRITION,
    SUPPLEMENTS,
    WORKOUT;

    /**
     * Upper-cases the name before valueOf, so "workout" gives WORKOUT. A null name gives null, but
     * a name matching no constant throws IllegalArgumentException.
     */
    public static MyProgramType getMyProgramType(String type) {
        MyProgramType myProgramType = null;
        if (type != null) {
            myProgramType = MyProgramType.valueOf(type.toUpperCase());
        }
        return myProgramType;
    }
}
