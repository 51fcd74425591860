/*
 * Serializable holder for a list of ToolTip objects, exposed through a plain getter and setter.
 */
package com.ralberex.api.entity.tooltip;

import java.io.Serializable;
import java.util.List;

public class ToolTips implements Serializable{

	List<ToolTip> tooltips;
	
	public List<ToolTip> getTooltips() {
		return tooltips;
	}
	
	public void setTooltips(List<ToolTip> tooltips) {
		this.tooltips = tooltips;
	}
	
}
