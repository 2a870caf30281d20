/*
 * Holds one announcement as a single public string field, fra_title, readable and writable
 * directly or through its accessors.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

public class Notice implements Serializable{
	/**
	 * 公告
	 */
	private static final long serialVersionUID = 1L;
	public String fra_title;

	public String getFra_title() {
		return fra_title;
	}

	public void setFra_title(String fra_title) {
		this.fra_title = fra_title;
	}

	@Override
	public String toString() {
		return "Notice [fra_title=" + fra_title + "]";
	}
	
}
