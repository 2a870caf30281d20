/*
 * Writes error logs under the statistics library's tag; a null message logs as "null".
 */
package com.jalrirex.protollib.util;

import android.util.Log;

/**
 * 统计库日志
 */
public class LogUtils {
	private static final String TAG = "protollib";

	public static void e(String msg) {
		Log.e(TAG, "" + msg);
	}
}
