/*
 * Serializable record of one answer type, exposed through plain getters and setters and printed by
 * toString; it also implements IMappedApiEntity.
 */
package com.ralberex.api.entity.bodyanswers;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;

public class AnswerType implements Serializable, IMappedApiEntity {
	/**
	 * Primitive, so it reads 0 until set and is never null.
	 */
	private int id;
	/**
	 * Boxed like the next two flags, so null means unset and callers unboxing to boolean must
	 * check for null first.
	 */
	private Boolean constrainable;
	private Boolean implemented;
	private Boolean predefinedAnswers;
	private String type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Boolean getConstrainable() {
		return constrainable;
	}

	public void setConstrainable(Boolean constrainable) {
		this.constrainable = constrainable;
	}

	public Boolean getImplemented() {
		return implemented;
	}

	public void setImplemented(Boolean implemented) {
		this.implemented = implemented;
	}

	public Boolean getPredefinedAnswers() {
		return predefinedAnswers;
	}

	public void setPredefinedAnswers(Boolean predefinedAnswers) {
		this.predefinedAnswers = predefinedAnswers;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// The type is wrapped in single quotes, e.g. "text" prints as type='text' and null as
		// type='null'.
		return "AnswerType{" +
				"id=" + id +
				", constrainable=" + constrainable +
				", implemented=" + implemented +
				", predefinedAnswers=" + predefinedAnswers +
				", type='" + type + '\'' +
				'}';
	}
}
