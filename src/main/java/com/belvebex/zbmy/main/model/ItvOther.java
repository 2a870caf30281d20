/*
 * Serializable bean holding one setting as a type and value string pair, each reached through its
 * own getter and setter.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 栏目的附加设置：类型和取值（如 slide_catid = 幻灯片栏目 id）
 */
public class ItvOther implements Serializable {
	private static final long serialVersionUID = 1L;
	private String type;
	private String value;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
