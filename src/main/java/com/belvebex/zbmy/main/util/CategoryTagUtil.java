/*
 * Returns per-device values from PhoneUtil: the device uuid under two method names, and the
 * application version name.
 */
package com.belvebex.zbmy.main.util;

import android.content.Context;

import com.evnoto.util.PhoneUtil;

/**
 * “猜你喜欢”栏目的标识：本机的 uuid，服务器据此推荐内容
 */
public class CategoryTagUtil {
	public static String getCategoryTag(Context context) {
		return PhoneUtil.getUUID(context);
	}

	/**
	 * Alias: it returns the identical uuid as getCategoryTag, so both names always agree.
	 */
	public static String getGuessTags(Context context) {
		return getCategoryTag(context);
	}

	/** 应用版本名（网页的 UA 里用） */
	public static String getVersionName(Context context) {
		return PhoneUtil.getApplicationVersion(context);
	}
}
