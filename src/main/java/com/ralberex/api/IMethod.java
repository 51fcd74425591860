package com.ralberex.api;

public interface IMethod {

	public String methodName();
}
