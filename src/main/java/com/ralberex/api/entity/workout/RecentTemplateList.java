package com.ralberex.api.entity.workout;

import java.io.Serializable;

/**
 * A list of recently used workout templates.
 */
public class RecentTemplateList implements Serializable {

	private static final long serialVersionUID = 1L;
}
