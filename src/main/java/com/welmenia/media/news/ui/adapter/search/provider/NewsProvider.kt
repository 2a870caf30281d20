/*
 * Binds view-type-1 search results into the common news row and opens the item's details on tap.
 * The multi-type adapter selects this provider by itemViewType, then calls convert to bind each
 * row and onClick when a row is tapped. convert picks between two layouts depending on whether a
 * cover image exists. Each title is passed to KeywordUtil together with the search text held in
 * content and the theme's primary colour.
 */
package com.welmenia.media.news.ui.adapter.search.provider

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.SearchAllModel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class NewsProvider(
    val content: String,
    override val itemViewType: Int = 1,
    override val layoutId: Int = R.layout.app_common_item_1,
) : BaseItemProvider<SearchAllModel.SearchItem>() {

    override fun convert(helper: BaseViewHolder, item: SearchAllModel.SearchItem) {
        // The binding wraps a recycled row view, so every field set below overwrites whatever a
        // previous item left there.
        val binding = AppCommonItem1Binding.bind(helper.itemView)
        binding.itemInclude.apply {
            tvTime.text = item.publishTime?.formatTime()
            tvTime.isVisible = true
            tvRead.text = item.viewCount.formatRead()
            tvRead.isVisible = true
        }
        // A null or empty cover hides the image card and hands the video length to
        // viewVideoLeading. In this branch the title is set only inside the block passed to
        // viewVideoLeading, never directly.
        if (item.coverImg.isNullOrEmpty()) {
            binding.cvImg.isVisible = false
            binding.videoLeadingRoot.viewVideoLeading(item.videoLength) {
                binding.tvNewsTitle.text =
                    KeywordUtil.getColorString(item.title, content, SkinTheme.colorPrimary())
            }
        } else {
            // With a cover, the leading block is hidden and the title is set directly. The image
            // then loads with pic_placeholder_3_2 shown both while loading and on error.
            binding.videoLeadingRoot.root.isVisible = false

            binding.tvNewsTitle.text =
                KeywordUtil.getColorString(item.title, content, SkinTheme.colorPrimary())

            binding.cvImg.isVisible = true
            imageLoaderOf().loadImage(
                view = binding.ivNews,
                url = item.coverImg,
                error = R.mipmap.pic_placeholder_3_2,
                placeholder = R.mipmap.pic_placeholder_3_2,
            )
            // The badge, duration text and hot marker are set only in this cover branch.
            binding.reType.isVisible = item.videoLength.isViewVideoTime()
            binding.ivVideo.text = item.videoLength?.formatVideoTime()
            binding.hotRoot.viewHot(item.liveStatus, item.viewCount, false)
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: SearchAllModel.SearchItem,
        position: Int
    ) {
        // Navigation uses the item's own jump type, content type and id, and passes the title and
        // jumpUrl by name.
        startDetails(
            data.jumpType,
            data.jumpContentType,
            data.id,
            jumpTitle = data.title,
            jumpUrl = data.jumpUrl
        )
    }
}
