/*
 * Serializes any object to JSON with a new default Gson on each call.
 */
package com.jalrirex.protollib.util;

import com.google.gson.Gson;

/**
 * 对象转 JSON 文本（统计的扩展数据）
 */
public class JSONHelper {
	public static String toJSON(Object obj) {
		return new Gson().toJson(obj);
	}
}
