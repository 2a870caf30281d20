/*
 * Renders an institution search result as a circular avatar next to its name, with the keyword
 * coloured in the name. onClick opens the details using the item's jump fields.
 */
package com.welmenia.media.news.ui.adapter.search.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.SearchAllModel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonSingleItemBinding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * content is the search keyword, and the default itemViewType 22 sends these items here.
 */
class MediaProvider(
    val content: String,
    override val itemViewType: Int = 22,
    override val layoutId: Int = R.layout.app_common_single_item
) : BaseItemProvider<SearchAllModel.SearchItem>() {

    override fun convert(helper: BaseViewHolder, item: SearchAllModel.SearchItem) {
        val binding = AppCommonSingleItemBinding.bind(helper.itemView)
        // The same placeholder is used while loading and on error, so an empty imageUrl still
        // shows an avatar.
        imageLoaderOf().loadCircleImage(
            binding.avatar,
            item.imageUrl,
            R.mipmap.pic_placeholder_avatar,
            R.mipmap.pic_placeholder_avatar
        )
        // The name comes from institutionName rather than title.
        binding.tvNewsTitle.text = KeywordUtil.getColorString(item.institutionName, content, SkinTheme.colorPrimary())
    }

    /**
     * The detail screen's title is institutionName, matching the text shown in the row.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: SearchAllModel.SearchItem, position: Int) {
        //跳转详情
        startDetails(
            jumpType = data.jumpType, jumpId = data.id,
            jumpUrl = data.jumpUrl, jumpTitle = data.institutionName,jumpContentType = data.jumpContentType
        )
    }
}
