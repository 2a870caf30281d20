package com.belvebex.zbmy.main.util.prefs;

/**
 * 保存的区县（主题序号）
 */
public class AreaManager {
	private static final String KEY_AREA = "area_index";

	/** 保存的区县序号，未保存时为 -1 */
	public static int getSavedArea() {
		return SharedPreferencesHepler.prefs().getInt(KEY_AREA, -1);
	}
}
