/*
 * Applies a presence check: an object value fails when null and a raw string fails when empty,
 * each raising a ValidationException that names the parameter.
 */
package com.ralberex.validation.validators;

import com.ralberex.validation.ErrorCodes;
import com.ralberex.validation.ValidationException;
import com.ralberex.validation.parameters.Parameter;

//
//	GenericValidator.java
//	Bodybuilding
//
public class GenericValidator extends AbstractValidator
{
	@Override
	public void validate(Object parameterValue,Parameter parameter) {
		if(parameterValue == null) {
			throw new ValidationException("The parameter was null:" + parameter.getName() + "*", ErrorCodes.ERR_INVALID_PARAMETER);
		}
	}
	
	@Override
	public void validate(String rawParameterValue, Parameter parameter) {
		// A null raw string passes here; only a zero-length string is rejected, so a single space
		// still passes.
		if(rawParameterValue != null && rawParameterValue.length() == 0) {
			throw new ValidationException("The parameter was null:" + parameter.getName() + "*", ErrorCodes.ERR_INVALID_PARAMETER);
		}
	}
}
