/*
 * Holds a rule's name and an ordered list of parameters; addParameter appends to the list and
 * getParameters returns that same list object, so a caller's edits to it change the rule.
 */
package com.ralberex.validation.rules;

import com.ralberex.validation.parameters.Parameter;

import java.util.ArrayList;
import java.util.List;

//
//	BaseRule.java
//	Bodybuilding
// 
public class BaseRule implements Rule
{
	/**
	 * Starts empty so addParameter works before any setter runs; duplicates are kept in insertion
	 * order.
	 */
	private List<Parameter> parametersList = new ArrayList<Parameter>();
	private String name;
	
	public List<Parameter> getParameters() {
		return getParametersList();
	}

	public void addParameter(Parameter parameter) {
		getParametersList().add(parameter);
	}

	private List<Parameter> getParametersList() {
		return parametersList;
	}

	private void setParametersList(List<Parameter> parametersList) {
		this.parametersList = parametersList;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
