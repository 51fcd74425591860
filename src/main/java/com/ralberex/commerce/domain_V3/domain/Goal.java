package com.ralberex.commerce.domain_V3.domain;

/**
 *  This class interfaces with the goal item descriptor. This class does nothing
 *  more than <code>Category</code> and is here for semantic clarity.
 */
public interface Goal extends AtgCategory {

}
