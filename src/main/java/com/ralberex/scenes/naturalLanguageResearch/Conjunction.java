/*
 * Empty class with no fields or methods to hold behaviour.
 */
package com.ralberex.scenes.naturalLanguageResearch;

public class Conjunction {
	
}
