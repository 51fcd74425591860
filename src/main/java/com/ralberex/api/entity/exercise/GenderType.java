package com.ralberex.api.entity.exercise;

/**
 * Two genders, each carrying a directory-name string equal to its constant name.
 */
public enum GenderType {

	Male("Male"), Female("Female");

	private final String dirName;

	private GenderType(String dirName) {
		this.dirName = dirName;
	}

	public String getDirName() {
		return this.dirName;
	}
}
