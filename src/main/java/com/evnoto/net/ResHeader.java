/*
 * Holds the result flag and message of an answer.
 */
package com.evnoto.net;

/**
 * 接口返回的头部：result 为 "1" 表示成功，message 为说明
 */
public class ResHeader {
	public String result;
	public String message;

	public ResHeader(String result, String message) {
		this.result = result;
		this.message = message;
	}
}
