package com.ralberex.api.entity.workout;

/**
 * Enum of workout states, each carrying the lowercase string returned by getType.
 */
public enum WorkoutStatus {
    ACTIVE("active"), DELETED("deleted");

    private String type;

    private WorkoutStatus(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }
}
