/*
 * Four time tokens, declared in order: TODAY, YESTERDAY, TOMORROW, NOW.
 */
package com.ralberex.scenes.naturalLanguageResearch;

public enum TemporalTokens {
	
	TODAY, YESTERDAY, TOMORROW, NOW;

}
