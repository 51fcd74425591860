/*
 * Checks a string's length against the LengthRange held by a StringParameter. Both validate
 * overloads cast their inputs and pass them to validateString, so a non-String object or a
 * parameter of another type fails with ClassCastException before any range check.
 */
package com.ralberex.validation.validators;

import com.ralberex.validation.ErrorCodes;
import com.ralberex.validation.ValidationException;
import com.ralberex.validation.parameters.Parameter;
import com.ralberex.validation.parameters.StringParameter;
import com.ralberex.validation.ranges.LengthRange;

//
//	StringValidator.java
//	Bodybuilding
// 
public class StringValidator extends AbstractValidator
{
	@Override
	public void validate(Object parameterValue,Parameter parameter) {
		String string = (String) parameterValue;
		StringParameter stringParameter = (StringParameter) parameter;
		validateString(string, stringParameter);
		
	}
	
	@Override
	public void validate(String rawParameterValue, Parameter parameter) {
		StringParameter stringParameter = (StringParameter)parameter;
		validateString(rawParameterValue, stringParameter);
	}

	private void validateString(String string, StringParameter parameter) throws ValidationException {
		LengthRange lengthRange = parameter.getRange();
		
		// The message quotes the range bounds, so a range of 3 to 20 reads "must be between 3 and
		// 20 characters".
		if(!lengthRange.isInRange(string)){
			throw new ValidationException("Required parameter " + parameter.getName() + " is required and must "
											+ "be between " + lengthRange.getMinimumValue() + " and " 
											+ lengthRange.getMaximumValue() + " characters.", ErrorCodes.ERR_INVALID_PARAMETER);
		}
	}
}
