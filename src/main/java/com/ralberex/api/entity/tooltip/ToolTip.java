/*
 * A serializable tooltip type that holds no data fields yet.
 */
package com.ralberex.api.entity.tooltip;

import java.io.Serializable;

/**
 * One tooltip.
 */
public class ToolTip implements Serializable {

	private static final long serialVersionUID = 1L;
}
