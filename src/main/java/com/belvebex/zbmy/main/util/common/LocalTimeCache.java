/*
 * Stores the last refresh time as text for each category id in the private refresh_time
 * preferences file. Reads use the application context and writes use the caller's context, and
 * both reach the same file.
 */
package com.belvebex.zbmy.main.util.common;

import android.content.Context;

import com.evnoto.app.BaseApplication;

/**
 * 各栏目最近一次刷新的时间（毫秒文本）
 */
public class LocalTimeCache {
	private static final String PREFS = "refresh_time";

	public static String get(String catId) {
		// Returns null for a category that has never been saved.
		return BaseApplication.mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(catId, null);
	}

	public static String getTime(String catId) {
		return get(catId);
	}

	public static void saveTime(Context context, String catId, String time) {
		// commit writes to disk synchronously on the calling thread.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(catId, time).commit();
	}
}
