/*
 * Enumerates the gym endpoints; each constant carries the request path that methodName() returns
 * to request builders.
 */
package com.ralberex.api.service.gym;

import com.ralberex.api.Method;

public enum GymMethods  implements Method{

	GET_NEARBY_GYMS("/gym/getNearbyGyms"),
	GET_GYM_BY_ID("/gym/getById");
	
	private String methodName;
	
	private GymMethods(String methodName) {
		this.methodName = methodName;
	}
	
	@Override
	public String methodName() {
		return methodName;
	}
}
