/*
 * Serializable bean with private title and content strings, each reached through a plain getter
 * and setter pair.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 图文页：标题和 HTML 正文
 */
public class WebInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
