/*
 * Binds a topic result in a multi-binder search list onto the shared search row, with content
 * highlighted in the title, plus cover, publish time and view count. A tap opens the detail page
 * through the item's jump fields.
 */
package com.welmenia.media.news.ui.adapter.search.binder

import android.view.View
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.model.Subject
import com.welmenia.media.news.ui.adapter.search.bindSearchRow
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding

/**
 * 话题结果；content 为标题中着色的关键字
 */
class SubjectBinder(val content: String) : QuickItemBinder<Subject>() {

    override fun getLayoutId(): Int = R.layout.app_common_item_1

    /**
     * No videoLength is passed and isAd keeps its default, so the ad tag stays hidden.
     */
    override fun convert(holder: BaseViewHolder, data: Subject) {
        AppCommonItem1Binding.bind(holder.itemView)
            .bindSearchRow(data.title, content, data.coverImg, data.publishTime, data.viewCount)
    }

    /**
     * The route comes from jumpType and jumpContentType, with id, jumpUrl and title as its data.
     */
    override fun onClick(holder: BaseViewHolder, view: View, data: Subject, position: Int) {
        startDetails(data.jumpType, data.jumpContentType, data.id, data.jumpUrl, data.title)
    }
}
