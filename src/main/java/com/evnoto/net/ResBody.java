/*
 * Holds the data part of an answer as JSON text.
 */
package com.evnoto.net;

/**
 * 接口返回的数据部分（data 的 JSON 文本）
 */
public class ResBody {
	public String data;

	public ResBody(String data) {
		this.data = data;
	}
}
