/*
 * Keeps one static offset between the server and device clocks and derives server time from the
 * device clock. setServerTime must run first; until then the offset is 0 and every getter returns
 * device time. All getters other than now return milliseconds.
 */
package com.belvebex.zbmy.main.util.common;

/**
 * 服务器时间：记下服务器与本机的时差（秒），按本机时钟推算服务器当前时间（毫秒）
 */
public class ServerTime {
	private static long offsetSeconds;

	/** 记下服务器当前时间（毫秒） */
	public static void setServerTime(long serverMillis) {
		// Non-positive values are ignored, and the previous offset stays.
		if (serverMillis > 0) {
			// Integer division truncates toward zero: a server 2,700 ms ahead stores 2 and one
			// 2,700 ms behind stores -2, so up to 999 ms of offset is dropped.
			offsetSeconds = (serverMillis - System.currentTimeMillis()) / 1000L;
		}
	}

	/** 服务器与本机的时差（秒） */
	public static long getOffset() {
		return offsetSeconds;
	}

	public static long getTimeOffset() {
		return offsetSeconds;
	}

	public static long offsetSeconds() {
		return offsetSeconds;
	}

	/** 服务器当前时间（毫秒） */
	public static long getServerTime() {
		// Reads the device clock again on each call, so a change to the device time after
		// setServerTime shifts the result.
		return System.currentTimeMillis() + offsetSeconds * 1000L;
	}

	public static long currentTime() {
		return getServerTime();
	}

	public static long currentTimeMillis() {
		return getServerTime();
	}

	public static long getTime() {
		return getServerTime();
	}

	/** 服务器当前时间（秒） */
	public static long now() {
		// Integer division truncates the result to whole seconds.
		return getServerTime() / 1000L;
	}
}
