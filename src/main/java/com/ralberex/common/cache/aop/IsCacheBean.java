package com.ralberex.common.cache.aop;

/**
 * Mutable boolean holder, so an anonymous cache populator can report whether the value came
 * from the cache.
 */
public class IsCacheBean {

	private boolean value;

	public IsCacheBean(boolean value) {
		this.value = value;
	}

	public boolean isValue() {
		return value;
	}

	public void setValue(boolean value) {
		this.value = value;
	}
}
