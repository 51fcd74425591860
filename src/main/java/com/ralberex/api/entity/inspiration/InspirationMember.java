package com.ralberex.api.entity.inspiration;

import java.io.Serializable;

/**
 * One member in a list of inspirational members. No field is read yet.
 */
public class InspirationMember implements Serializable {

	private static final long serialVersionUID = 1L;
}
