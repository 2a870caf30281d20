/*
 * Formats milliseconds as text.
 */
package com.evnoto.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化
 */
public class DateTool {
	/** 把毫秒时间按 pattern（如 HH:mm:ss）格式化为本地时间 */
	public static String parseDateString(long millis, String pattern) {
		// Uses the device's default locale and time zone. A new formatter is made on each call.
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}
}
