package com.ralberex.api.mapper;

/**
 * Marker interface for class that are mapped.
 * API Objects need to be mapped to Persistence Objects
 *
 */
public interface IMappedApiEntity {

}
