package com.ralberex.api;

import com.ralberex.validation.BaseValidator;

/**
 * Creates the validator for client/worker side API interactions
 */
public class ClientApiValidator extends BaseValidator {

    private final String validationConfigurationFilePath = "/validatorRules.xml";

    @Override
    public String getValidationConfigurationFilePath() {
        return this.validationConfigurationFilePath;
    }
}
