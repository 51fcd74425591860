package com.ralberex.api.entity.networks;

import java.io.Serializable;

/**
 * The address of a gym.
 */
public class GoogleAddress implements Serializable {

	private static final long serialVersionUID = 1L;
}
