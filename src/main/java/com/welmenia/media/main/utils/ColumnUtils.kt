/*
 * Supplies the bottom columns as a computed property. Each read parses the columns saved in MMKV
 * as JSON. If that value is blank, unparsable or an empty list, it builds three built-in columns
 * instead.
 */
package com.welmenia.media.main.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.welmenia.media.main.R
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.utils.MMKVHelper

/**
 * 底部栏目加载失败时的栏目：上次保存的栏目，没有时为内置的首页、视频、我的
 */
object ColumnUtils {
    val columns: ArrayList<BottomTabModel>
        get() {
            val saved = MMKVHelper.getInstance().getBottomColumns()
            if (!saved.isNullOrEmpty()) {
                // runCatching swallows a parse error, so a corrupt saved value falls through to
                // the built-in list.
                runCatching {
                    GsonUtils.fromJson<ArrayList<BottomTabModel>>(saved, object : TypeToken<ArrayList<BottomTabModel>>() {}.type)
                }.getOrNull()?.takeIf { it.isNotEmpty() }?.let { return it }
            }
            // A fresh list on each read; only the home column is marked isStartUp.
            return arrayListOf(
                BottomTabModel(R.string.main_tab_home.toText(), jumpType = "1", jumpContentType = "1", isStartUp = true),
                BottomTabModel(R.string.main_tab_video.toText(), jumpType = "1", jumpContentType = "3"),
                BottomTabModel(R.string.main_tab_mine.toText(), jumpType = "1", jumpContentType = "5")
            )
        }
}
