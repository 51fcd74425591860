package com.ralberex.api.mapper;

/**
 * Marker interface for class that are mapped.
 * Persistence Objects need to be mapped to API Objects
 * 
 */
public interface IMappedPersistenceEntity {

}
