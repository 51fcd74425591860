package com.ralberex.validation.rules;

//
//	RuleType.java
//	Bodybuilding
// 

/**
 * This enumeration should include the full list of possible services to be validated against.
 */
public enum RuleType
{
	// Services
	SERVICE,
	
	// Objects
	OBJECT 
	
}
