/*
 * Holds an answer id, its text and its Question in package-private fields, with no accessors or
 * constructor.
 */
package com.ralberex.api.entity.bodyanswers;

import com.ralberex.api.mapper.IMappedApiEntity;

import java.io.Serializable;

public class PossibleAnswer implements Serializable, IMappedApiEntity {

	long id;
	String answer;
	Question question;
}
