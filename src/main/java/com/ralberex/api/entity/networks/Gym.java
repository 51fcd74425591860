package com.ralberex.api.entity.networks;

import java.io.Serializable;

/**
 * A gym. No field is read yet.
 */
public class Gym implements Serializable {

	private static final long serialVersionUID = 1L;
}
