/*
 * Parameter for untyped values, reading no attributes beyond the shared three.
 */
package com.ralberex.validation.parameters;

public class GenericParameter extends BaseParameter {

    public void whenCustomAttributesShouldBeLoaded() throws MissingAttributeException {
    }

}
