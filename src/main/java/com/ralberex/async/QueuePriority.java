package com.ralberex.async;

/**
 * PriorityComparator compares these by name through equals, not by ordinal.
 */
public enum QueuePriority 
{
	// Implicit Integer Values
	// VERY_LOW = 0, LOW = 1, NORMAL = 2, HIGH = 3, VERY_HIGH = 4.
	VERY_LOW, LOW, NORMAL, HIGH, VERY_HIGH
}
