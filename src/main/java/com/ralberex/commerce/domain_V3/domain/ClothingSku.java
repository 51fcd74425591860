package com.ralberex.commerce.domain_V3.domain;

public interface ClothingSku extends Sku{

	// TODO: Constants need to be defined.  They could be defined once on
	//       top of the object hierarchy, or at each node that defines a property.
	public static final String COLOR = "color";
	/**
	 * Same keys as AccessorySku, declared again here rather than inherited from a shared parent.
	 */
	public static final String SIZE = "size";
	
	public String getColor();
	public String getSize();
}
