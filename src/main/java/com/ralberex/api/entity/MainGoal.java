package com.ralberex.api.entity;

import java.io.Serializable;

/**
 * A member's main goal: its code, as the API stores it, and its text.
 */
public class MainGoal implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String text;

	public MainGoal() {
	}

	public MainGoal(String code, String text) {
		this.code = code;
		this.text = text;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
