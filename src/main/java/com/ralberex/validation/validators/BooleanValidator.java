package com.ralberex.validation.validators;

import com.ralberex.validation.parameters.Parameter;

//
//	BooleanValidator.java
//	Bodybuilding
// 
public class BooleanValidator extends AbstractValidator
{

	/**
	 * No need to validate booleans since they are strong typed.
	 */
	@Override
	public void validate(Object parameterValue, Parameter parameter) {
		// No implementation required for booleans
	}

	/**
	 * No implementation is necessary for booleans.
	 */
	@Override
	public void validate(String rawParameterValue, Parameter parameter) {
		// No implementation required for booleans
	}
}
