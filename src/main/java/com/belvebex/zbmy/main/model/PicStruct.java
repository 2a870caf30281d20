/*
 * Serializable holder for one picture's address and caption; the no-arg constructor leaves both
 * null for later assignment.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 图集中的一张图：地址和说明
 */
public class PicStruct implements Serializable {
	private static final long serialVersionUID = 1L;
	public String url;
	public String alt;

	public PicStruct() {
	}

	public PicStruct(String url, String alt) {
		this.url = url;
		this.alt = alt;
	}
}
