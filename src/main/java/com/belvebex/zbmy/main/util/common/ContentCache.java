/*
 * Keeps the 20 most recently used contents in memory, keyed by content id, and drops the least
 * recently used ones.
 */
package com.belvebex.zbmy.main.util.common;

import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 最近播放的内容（按内容 id，最多 20 条，最近的在后）
 */
public class ContentCache {
	/**
	 * The third argument true makes this an access-order LinkedHashMap, so a get or a repeated put
	 * moves the entry to the end. removeEldestEntry drops the oldest entry once a put makes the
	 * size 21.
	 */
	private static final Map<String, ContentStruct> RECENT = new LinkedHashMap<String, ContentStruct>(16, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, ContentStruct> eldest) {
			return size() > 20;
		}
	};

	public static void put(ContentStruct content) {
		// A repeated id replaces the stored struct and moves it to the newest end.
		RECENT.put(content.id, content);
	}
}
