/*
 * Carries the keyword of one search for search statistics, serializable with a fixed version id.
 */
package com.jalrirex.protollib.model;

import java.io.Serializable;

/**
 * 搜索统计：关键字
 */
public class Search implements Serializable {
	private static final long serialVersionUID = 1L;
	private String keyword;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
