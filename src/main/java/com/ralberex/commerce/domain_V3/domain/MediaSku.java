package com.ralberex.commerce.domain_V3.domain;

/**
 * This getter only exposes the base properties inherited from Sku.
 *
 */
public interface MediaSku extends Sku {

	// NO-OP
}
