/*
 * Gives access to the single app preferences file zbmy_prefs through the application context.
 * Values are strings read by key, with null for a missing key.
 */
package com.belvebex.zbmy.main.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.evnoto.app.BaseApplication;

/**
 * 应用的 SharedPreferences 文件
 */
public class SharedPreferencesHepler {
	public static final String PREFS_NAME = "zbmy_prefs";
	/** 推送打开应用时待执行的动作（JSON） */
	public static final String WEIXIN_JSON_INFO = "weixin_json_info";

	/**
	 * Package-private, so only classes in this prefs package use the raw SharedPreferences; it
	 * needs BaseApplication.mContext to be set.
	 */
	static SharedPreferences prefs() {
		return BaseApplication.mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static void savePrefsFile(String key, String value) {
		// commit writes synchronously on the calling thread.
		prefs().edit().putString(key, value).commit();
	}

	public static String getPrefsFile(String key) {
		return prefs().getString(key, null);
	}
}
