package com.ralberex.validation.validators;

import com.ralberex.validation.parameters.Parameter;

import org.w3c.dom.NamedNodeMap;

//
//	AbstractValidator.java
//	Bodybuilding
// 
public abstract class AbstractValidator
{

	/**
	 * @param parameterValue The object value for the parameter.
	 * @param parameter The parameter that is being validating.
	 */
	public abstract void  validate(Object parameterValue,Parameter parameter);
	
	/**
	 * @param rawParameterValue The string value for the parameter.
	 * @param parameter The parameter that is being validating.
	 */
	public abstract void validate(String rawParameterValue, Parameter parameter);

	/**
	 * Attributes of the XML element that configures this validator. Subclasses such as
	 * DateValidator read settings like regex from it, so set it before validating.
	 */
	private NamedNodeMap attributes;

	protected NamedNodeMap getAttributes() {
		return attributes;
	}

	public void setAttributes(NamedNodeMap attributes) {
		this.attributes = attributes;
	}

}
