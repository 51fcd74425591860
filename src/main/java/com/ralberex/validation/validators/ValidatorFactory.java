package com.ralberex.validation.validators;

import com.ralberex.validation.parameters.NewParameterType;

import java.util.LinkedHashMap;
import java.util.Map;

//
//	ValidatorFactory.java
//	Bodybuilding
// 
public class ValidatorFactory
{
	private static ValidatorFactory instance;

	public static ValidatorFactory getInstance() {
		if (instance == null) {
			setInstance(new ValidatorFactory());
		}
		return instance;
	}

	private static void setInstance(ValidatorFactory instance) {
		ValidatorFactory.instance = instance;
	}
	

	private Map<String, AbstractValidator> validatorMap = new LinkedHashMap<String, AbstractValidator>();

	public void addValidator(String validatorName, AbstractValidator validator) {
		this.getValidatorMap().put(validatorName,validator);
	}

	/**
	 * Looks up by the type's name. Otherwise it falls back to the first validator added.
	 * An empty map throws NoSuchElementException.
	 */
	public AbstractValidator getValidatorForType(NewParameterType type) {
		AbstractValidator abstractValidator = this.getValidatorMap().get(type.getName());
		// Fall back to the first registered validator
		if(abstractValidator == null)
			abstractValidator = this.getValidatorMap().entrySet().iterator().next().getValue();
		return abstractValidator;
	}

	private Map<String, AbstractValidator> getValidatorMap() {
		return validatorMap;
	}
	
	private void setValidatorMap(Map<String, AbstractValidator> validatorMap) {
		this.validatorMap  = validatorMap;
	}

}
