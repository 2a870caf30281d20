/*
 * Shows the fixed app_unknown_item layout for combined search items registered under view type 0
 * unless the caller gives another.
 */
package com.welmenia.media.news.ui.adapter.search.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.model.SearchAllModel
import com.welmenia.media.style.R

/**
 * 综合搜索中当前版本不认识的类型：显示升级提示
 */
class UnknownProvider(
    val content: String,
    override val itemViewType: Int = 0,
    override val layoutId: Int = R.layout.app_unknown_item
) : BaseItemProvider<SearchAllModel.SearchItem>() {

    /**
     * The layout is static, so nothing from the item is bound.
     */
    override fun convert(helper: BaseViewHolder, item: SearchAllModel.SearchItem) {}
}
