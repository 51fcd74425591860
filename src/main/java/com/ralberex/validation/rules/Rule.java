/*
 * Contract for a named rule that collects parameters through addParameter and reports them back as
 * a list.
 */
package com.ralberex.validation.rules;

import com.ralberex.validation.parameters.Parameter;

import java.util.List;

//
//	Rule.java
//	Bodybuilding
// 
public interface Rule
{
	public List<Parameter> getParameters();
	public void addParameter(Parameter parameter);
	public String getName();
}
