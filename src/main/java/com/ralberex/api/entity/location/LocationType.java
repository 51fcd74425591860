/*
 * Names two location kinds, GYM and GENERIC, with no fields or methods.
 */
package com.ralberex.api.entity.location;

public enum LocationType {
    GYM,
    GENERIC
}
