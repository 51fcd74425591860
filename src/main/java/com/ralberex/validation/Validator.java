/*
 * Contract for checking a value map or an object's getters against configured rules.
 */
package com.ralberex.validation;

import java.util.Map;

public interface Validator {
    void validate(String ruleName, Map params);

    void validate(Object object);

    boolean isRequired(String validatorName, String parameter);

    String getValidationConfigurationFilePath();
}
