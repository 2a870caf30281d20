/*
 * Reads the saved district index from the shared app preferences, and keeps an in-memory stack of
 * district indexes to restore CustomApplication.themeIndex when leaving district pages.
 */
package com.belvebex.zbmy.main.util.prefs;

import com.belvebex.zbmy.main.app.CustomApplication;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 保存的区县（主题序号），以及进入区县页前的区县（离开时恢复）
 */
public class AreaManager {
	private static final String KEY_AREA = "area_index";
	/**
	 * A stack: nested enterArea calls unwind in reverse, and each exitArea restores the value
	 * pushed by the matching enter. It is static and in memory only.
	 */
	private static final Deque<Integer> entered = new ArrayDeque<Integer>();

	/** 保存的区县序号，未保存时为 -1 */
	public static int getSavedArea() {
		// Returns -1 when no index has been saved.
		return SharedPreferencesHepler.prefs().getInt(KEY_AREA, -1);
	}

	/** 进入区县页：记下进入前的区县序号 */
	public static void enterArea(int before) {
		entered.push(before);
	}

	/** 离开区县页：恢复进入前的区县序号 */
	public static void exitArea() {
		// An exit with no matching enter leaves themeIndex unchanged.
		if (!entered.isEmpty()) {
			CustomApplication.themeIndex = entered.pop();
		}
	}
}
