/*
 * Empty marker type; ProgramFilterType implements it to name filterable fields.
 */
package com.ralberex.search.filter.type;

public interface IFilterType {

}
