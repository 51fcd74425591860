/*
 * Contract for turning any object into its string form.
 */
package com.ralberex.api.service.marshallers;

public interface IMarshaller {

	public String marshal(Object e);
	
}
