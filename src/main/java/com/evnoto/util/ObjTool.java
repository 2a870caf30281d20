/*
 * Null-and-empty checks; each overload returns false for null and for an empty string, array, list
 * or map.
 */
package com.evnoto.util;

import java.util.List;
import java.util.Map;

public class ObjTool {
	/**
	 * Blank text and the word "null" in any case also count as empty, so "  Null " returns false.
	 */
	public static boolean isNotNull(String str) {
		return str != null && !"".equals(str.trim()) && !str.trim().equalsIgnoreCase("null") ? true : false;
	}

	public static boolean isNotNull(String[] list) {
		return list != null && list.length != 0 ? true : false;
	}

	public static boolean isNotNull(List list) {
		return list != null && list.size() != 0 ? true : false;
	}

	public static boolean isNotNull(Map map) {
		return map != null && map.size() != 0 ? true : false;
	}

	public static boolean isNotNull(Object... obj) {
		return (obj != null && obj.length != 0 && obj[0] != null);
	}

	public static boolean isNotNull(Object obj) {
		return obj != null ? true : false;
	}

}
