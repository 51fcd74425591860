package com.ralberex.commerce.domain.domain;

/**
 * Goal class.
 * 
 *
 */
public interface Goal extends AtgCategory {

	//TODO: "variation" , "sex" property needs to be implemented
}
