/*
 * Presence checks for strings, arrays, lists, maps and objects, each returning false for null or
 * empty input.
 */
package com.jalrirex.protollib.util;

import java.util.List;
import java.util.Map;

public class ObjTool {

	/**
	 * Trims before comparing, so "", "   " and any casing of "null", such as " NULL ", count as
	 * absent.
	 */
	public static boolean isNotNull(String str) {
		if (str == null || "".equals(str.trim()) 
				|| str.trim().equalsIgnoreCase("null")) {
			return false;
		}
		return true;
	}
	
	public static boolean isNotNull(String[] str) {
		if (str == null || str.length == 0) {
			return false;
		}
		return true;
	}
	
	public static boolean isNotNull(List<?> list) {
		if (list == null || list.size() == 0) {
			return false;
		}
		return true;
	}
	
	public static boolean isNotNull(Map<?,?> map) {
		if (map == null || map.size() == 0) {
			return false;
		}
		return true;
	}
	
	public static boolean isNotNull(Object...objs) {
		// Only the first element is checked: isNotNull("x", null) is true.
		if (objs == null || objs.length == 0 || objs[0] == null) {
			return false;
		}
		return true;
	}
	
	public static boolean isNotNull(Object obj) {
		if (obj == null) {
			return false;
		}
		return true;
	}
}
