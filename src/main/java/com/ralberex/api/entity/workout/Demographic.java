package com.ralberex.api.entity.workout;

import java.io.Serializable;

/**
 * The demographic a workout is meant for.
 */
public class Demographic implements Serializable {

	private static final long serialVersionUID = 1L;
}
