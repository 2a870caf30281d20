/*
 * Gives the fixed splash countdown of 3000 ms through a constant and a getter.
 */
package com.belvebex.zbmy.main.util.prefs;

/**
 * 欢迎页设置
 */
public class SplashSetting {
	/** 倒计时毫秒数 */
	public static final long COUNTDOWN_MILLIS = 3000L;

	public static long getCountdownTime() {
		return COUNTDOWN_MILLIS;
	}
}
