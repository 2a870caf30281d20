/*
 * Reads and clears the pending push action in the shared app preferences. Its key is the same
 * string as SharedPreferencesHepler.WEIXIN_JSON_INFO.
 */
package com.belvebex.zbmy.main.util.prefs;

/**
 * 推送带来的待执行动作：欢迎页保存，主界面取出执行
 */
public class PendingActionStore {
	public static final String KEY_PENDING_ACTION = SharedPreferencesHepler.WEIXIN_JSON_INFO;

	public static String get(String key) {
		// Accepts any key, not only KEY_PENDING_ACTION, and returns null when the key is absent.
		return SharedPreferencesHepler.getPrefsFile(key);
	}

	public static void clear() {
		SharedPreferencesHepler.prefs().edit().remove(KEY_PENDING_ACTION).commit();
	}
}
