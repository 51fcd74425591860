/*
 * Sku subtype with no members of its own.
 */
package com.ralberex.commerce.domain_V1.domain;

public interface Stack extends Sku {
}
