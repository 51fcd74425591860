/*
 * Checks dates against the range held by a DateParameter, given either a Date object or raw text.
 * The text path first matches the string against a regex read from the validator's "regex"
 * attribute, then parses it as day-month-year and reuses the same range check as the object path.
 * Each failure is raised as a ValidationException with ERR_INVALID_PARAMETER.
 */
package com.ralberex.validation.validators;

import com.ralberex.validation.ErrorCodes;
import com.ralberex.validation.ValidationException;
import com.ralberex.validation.parameters.DateParameter;
import com.ralberex.validation.parameters.Parameter;
import com.ralberex.validation.ranges.DateRange;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

//
//	DateValidator.java
//	Bodybuilding
// 
public class DateValidator extends AbstractValidator
{

	@Override
	public void validate(Object objectToValidate, Parameter parameter) {
		Date date = (Date) objectToValidate;
		DateParameter dateParameter = (DateParameter) parameter;
		validateDateInRange(date, dateParameter);
	}

	@Override
	public void validate(String rawParameterValue, Parameter parameter) {
		// setAttributes must have supplied a map holding a "regex" node before this runs;
		// String.matches requires the whole value to match, not just part of it.
		String regex = this.getAttributes().getNamedItem("regex").getNodeValue();
		if(!rawParameterValue.matches(regex))
			throw new ValidationException("The provided date is not valid.", ErrorCodes.ERR_INVALID_PARAMETER);
		
		Date date = getDateFromString(rawParameterValue);
		DateParameter dateParameter = (DateParameter) parameter;
		validateDateInRange(date, dateParameter);
	}
	
	private Date getDateFromString(String date) {
		try{
			DateFormat formatter; 
			// The pattern is day-month-year, so "05-03-2020" parses as 5 March 2020; text that
			// passes the regex but not this pattern fails here instead.
			formatter = new SimpleDateFormat("dd-MM-yyyy");
			return formatter.parse(date); 
		}
		catch (ParseException e) {
			// At this point its necessary to throw the exception since proceeding would yield incorrect results.
			throw new ValidationException("The provided date is not valid.", ErrorCodes.ERR_INVALID_PARAMETER);
		}
	}
	
	private void validateDateInRange(Date date, DateParameter dateParameter) {
		DateRange dateRange = dateParameter.getDateRange();
		// The message quotes both range bounds using Date.toString.
		if(!dateRange.isInRange(date))
			throw new ValidationException("The provided date is not in range. The date must be between " + 
											dateRange.getMinimumDate().toString() + " and " + 
											dateRange.getMaximumDate().toString() + ".", ErrorCodes.ERR_INVALID_PARAMETER);
		
	}
	
}
