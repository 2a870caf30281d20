/*
 * Keeps search keywords as one newline-joined string in the private search_history preferences,
 * newest first. getKeywords splits that string, and saveKeyword rebuilds it and writes it back.
 */
package com.belvebex.zbmy.main.util.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.evnoto.app.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索历史：最近的关键字在前，最多 10 个
 */
public class SearchHistoryUtil {
	private static final String PREFS = "search_history";
	private static final String KEY = "keywords";
	private static final int MAX = 10;

	private static SharedPreferences prefs() {
		return BaseApplication.mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static List<String> getKeywords() {
		String saved = prefs().getString(KEY, "");
		// split drops trailing empty strings, and a keyword that contains a newline comes back as
		// several entries on the next read.
		return saved.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(saved.split("\n")));
	}

	public static void saveKeyword(String keyword) {
		List<String> keywords = getKeywords();
		// Removing the keyword first prevents duplicates: saving an existing keyword moves it to
		// the front instead of adding a second copy.
		keywords.remove(keyword);
		keywords.add(0, keyword);
		// Trims from the end, which holds the oldest keyword: with 10 saved, a new 11th keyword
		// pushes out the last one.
		while (keywords.size() > MAX) {
			keywords.remove(keywords.size() - 1);
		}
		prefs().edit().putString(KEY, android.text.TextUtils.join("\n", keywords)).commit();
	}

	public static void clear() {
		prefs().edit().remove(KEY).commit();
	}
}
