/*
 * Serializable base for calendar references that holds only the reference type;
 * CalendarProgramReference extends it with program details.
 */
package com.ralberex.api.entity.calendar;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.CLASS, property = "@class")
public class CalendarReference implements IMappedApiEntity, Serializable {
	private CalendarReferenceType referenceType;

	public CalendarReferenceType getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(CalendarReferenceType referenceType) {
		this.referenceType = referenceType;
	}
}
