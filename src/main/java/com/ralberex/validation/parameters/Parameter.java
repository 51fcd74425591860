/*
 * View of a configured parameter that BaseValidator reads while validating.
 */
package com.ralberex.validation.parameters;

public interface Parameter {
    String getName();

    void loadAttributes() throws MissingAttributeException;

    NewParameterType getParameterType();

    boolean isRequired();
}
