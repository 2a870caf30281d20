/*
 * Remembers the last entered account value for each query type string in the private people_query
 * preferences. getValue returns null when nothing was saved.
 */
package com.belvebex.zbmy.main.util.store;

import android.content.Context;

import com.evnoto.app.BaseApplication;

/**
 * 便民查询各类型（水、电、气）上次查询的户号
 */
public class QueryStore {
	private static final String PREFS = "people_query";

	public static String getValue(String type) {
		return BaseApplication.mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(type, null);
	}

	public static void saveValue(String type, String value) {
		BaseApplication.mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(type, value).commit();
	}
}
