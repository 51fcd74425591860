/*
 * Two document kinds, each with a lowercase label from getType; for example, TEMPLATE_BASED_TYPE
 * gives template.
 */
package com.ralberex.api.entity.workout;

public enum WorkoutDocumentBasedType {

    WORKOUT_BASED_TYPE("workout"),
    TEMPLATE_BASED_TYPE("template");

    private String type;

    WorkoutDocumentBasedType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
