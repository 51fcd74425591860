/*
 * Creates one shared factory on the first getInstance call; createRule returns a new BaseRule for
 * every RuleType, since the switch has only a default branch.
 */
package com.ralberex.validation.rules;

//
//	RuleFactory.java
//	Bodybuilding
// 
public class RuleFactory
{
	private static RuleFactory instance;

	public static RuleFactory getInstance() {
		if (instance == null) {
			setInstance(new RuleFactory());
		}
		return instance;
	}

	private static void setInstance(RuleFactory instance) {
		RuleFactory.instance = instance;
	}
	
	private RuleFactory() {
	}
	
	public Rule createRule(RuleType ruleType){
		switch (ruleType) {
		default:
			return new BaseRule();
		}
	}
}
