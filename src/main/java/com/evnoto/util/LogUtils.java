/*
 * Writes debug, info, warning and error logs under one fixed tag, switched on or off at run time
 * by OPEN.
 */
package com.evnoto.util;

import android.util.Log;

/**
 * 日志工具：OPEN 为 false 时不输出
 */
public class LogUtils {
	/**
	 * Read on every call, so setting it false silences all later logs at once.
	 */
	public static boolean OPEN = true;
	private static final String TAG = "zbmy";

	public static void d(String msg) {
		// Concatenating with "" turns a null message into the text "null".
		if (OPEN) Log.d(TAG, "" + msg);
	}

	public static void i(String msg) {
		if (OPEN) Log.i(TAG, "" + msg);
	}

	public static void w(String msg) {
		if (OPEN) Log.w(TAG, "" + msg);
	}

	public static void e(String msg) {
		if (OPEN) Log.e(TAG, "" + msg);
	}

	public static void e(String msg, Throwable tr) {
		if (OPEN) Log.e(TAG, "" + msg, tr);
	}
}
