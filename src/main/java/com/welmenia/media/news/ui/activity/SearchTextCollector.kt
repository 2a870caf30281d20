/*
 * Only an empty text has an effect; any other text leaves the current layout as it is.
 */
package com.welmenia.media.news.ui.activity

/**
 * 输入框的文字：清空后回到热门搜索与搜索记录
 */
class SearchTextCollector(private val activity: SearchActivity) : suspend (String) -> Unit {

    override suspend fun invoke(text: String) {
        if (text.isEmpty()) activity.changeLayoutView(true)
    }
}
