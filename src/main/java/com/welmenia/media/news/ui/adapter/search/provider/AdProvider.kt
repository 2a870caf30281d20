/*
 * Binds an ad entry of the combined search list onto the shared search row, under view type 9
 * unless the caller gives another. Only title and cover are shown, with the ad tag turned on, and
 * a tap opens the details through the item's jump fields.
 */
package com.welmenia.media.news.ui.adapter.search.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.model.SearchAllModel
import com.welmenia.media.news.ui.adapter.search.bindSearchRow
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding

/**
 * 综合搜索中的广告结果；content 为标题中着色的关键字
 */
class AdProvider(
    val content: String,
    override val itemViewType: Int = 9,
    override val layoutId: Int = R.layout.app_common_item_1
) : BaseItemProvider<SearchAllModel.SearchItem>() {

    override fun convert(helper: BaseViewHolder, data: SearchAllModel.SearchItem) {
        // publishTime and viewCount stay null, so both labels are hidden for ads.
        AppCommonItem1Binding.bind(helper.itemView).bindSearchRow(data.title, content, data.coverImg, isAd = true)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: SearchAllModel.SearchItem, position: Int) {
        startDetails(data.jumpType, data.jumpContentType, data.id, data.jumpUrl, data.title)
    }
}
