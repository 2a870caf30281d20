/*
 * Binds each hot search word as plain text into the row's title view.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.R

/**
 * 热门搜索词
 */
class SearchHotAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.news_item_search_hot) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_title, item)
    }
}
