/*
 * Carries the label of one clicked element for click statistics, serializable with a fixed version
 * id.
 */
package com.jalrirex.protollib.model;

import java.io.Serializable;

/**
 * 点击统计：点击的标签
 */
public class OnClickInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String label;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
