package com.ralberex.commerce.domain.domain;

import java.util.List;

	/**
	 * This represents a product inside a stack, not the stack item itself.
	 *
	 */
    public interface StackProducts extends BaseDomainModel {

        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String QUANTITY = "quantity";
        /**
         * The key is stackProductSkus, but the getter is getStackProductSkuIds.
         */
        public static final String STACK_PRODUCT_SKUS = "stackProductSkus";

        public String getId();

        public String getName();

        /**
         * Primitive int, so a missing quantity cannot be signalled as null.
         */
        public int getQuantity();

        public List<String> getStackProductSkuIds();
    
    }
