/*
 * Shares a static playback position in milliseconds, compares two URLs in a null-safe way, and
 * passes page-resume events to m.b.
 */
package com.belvebex.zbmy.main.util;

import android.content.Context;

import com.tencent.stat.m;

/**
 * 播放位置与播放地址比较；播放页的页面统计
 */
public class PageTracker {
	/** 上次记下的播放位置（毫秒） */
	public static int playPosition = 0;

	/** 两个地址是否相同（都为空也算相同） */
	public static boolean isEqual(String a, String b) {
		// Null equals only null, so isSameUrl(null, "") is false and isSameUrl(null, null) is
		// true.
		return a == null ? b == null : a.equals(b);
	}

	public static boolean isSameUrl(String a, String b) {
		return isEqual(a, b);
	}

	/** 页面显示（统计） */
	public static void onResume(Context context) {
		m.b(context);
	}

	public static void trackResume(Context context) {
		onResume(context);
	}
}
