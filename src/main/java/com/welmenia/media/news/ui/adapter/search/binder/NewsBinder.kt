/*
 * Binds a search-result News item into a list row and opens the news details when tapped. The row
 * shows either a cover image or, when no cover exists, a video-leading block. Every row shows
 * publish time and view count. In both cases the title goes through KeywordUtil.getColorString
 * with the search text from content and the theme's primary color.
 */
package com.welmenia.media.news.ui.adapter.search.binder

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.News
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

class NewsBinder(
    val content: String
) : QuickItemBinder<News>() {

    override fun getLayoutId(): Int = R.layout.app_common_item_1

    override fun convert(holder: BaseViewHolder, data: News) {
        val binding = AppCommonItem1Binding.bind(holder.itemView)
        (binding.itemInclude).apply {
            // A null publishTime leaves the time text null, while the view is still made visible.
            tvTime.text = data.publishTime?.formatTime()
            tvTime.isVisible = true
            tvRead.text = data.viewCount.formatRead()
            tvRead.isVisible = true
        }
        val coverImg = data.coverImg
        // A null or empty cover selects the no-image layout, and the title is then only set inside
        // the callback given to viewVideoLeading.
        if (coverImg.isNullOrEmpty()) {
            binding.cvImg.isGone = true
            with(binding.videoLeadingRoot) {
                viewVideoLeading(data.videoLength) {
                    binding.tvNewsTitle.text = KeywordUtil.getColorString(data.title, content, SkinTheme.colorPrimary())
                }
            }
        } else {
            // The video-leading block is hidden explicitly, since a recycled row may still show it
            // from an earlier item without a cover.
            binding.videoLeadingRoot.root.isGone = true
            binding.tvNewsTitle.text = KeywordUtil.getColorString(data.title, content,SkinTheme.colorPrimary())
            binding.cvImg.isVisible = true
            imageLoaderOf().loadImage(
                binding.ivNews,
                data.coverImg,
                R.mipmap.pic_placeholder_3_2,
                R.mipmap.pic_placeholder_3_2
            )
            // Badge visibility and text both come from videoLength, and a null length gives null
            // text.
            binding.reType.isVisible = data.videoLength.isViewVideoTime()
            binding.ivVideo.text = data.videoLength?.formatVideoTime()
            binding.hotRoot.viewHot(data.liveStatus, data.viewCount, false)
        }
    }

    override fun onClick(
        holder: BaseViewHolder,
        view: View,
        data: News,
        position: Int
    ) {
        // The arguments are positional: type, content type, id, jump URL, then title.
        startDetails(
            data.jumpType,
            data.jumpContentType,
            data.id,
            data.jumpUrl,
            data.title
        )
    }
}
