/*
 * Shows related articles as either an image row or a text-only row. The choice depends only on
 * whether the item has a url. getItemType returns TYPE_IMAGE or TYPE_TEXT, and the library hands
 * the item to the inner provider registered with that id. Both providers fill the same title,
 * time, read-count and hot-badge views. The image provider also loads the picture and shows the
 * video duration.
 */
package com.welmenia.media.news.ui.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.NewsRelatedModel
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem16Binding
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot

class RelatedRecommendAdapter : BaseProviderMultiAdapter<NewsRelatedModel>() {

    /**
     * Each provider gets its id and layout here, so these ids must match the values returned by
     * getItemType.
     */
    init {
        addItemProvider(ImageProvider(TYPE_IMAGE, R.layout.app_common_item_16))
        addItemProvider(TextProvider(TYPE_TEXT, R.layout.app_common_item_1_other2))
    }

    /**
     * An item whose url is null or "" becomes a text row; any other url string becomes an image
     * row.
     */
    override fun getItemType(data: List<NewsRelatedModel>, position: Int): Int {
        val item: NewsRelatedModel = data[position]
        return if (item.url.isNullOrEmpty())
            TYPE_TEXT
        else
            TYPE_IMAGE
    }

    /**
     * Binds rows that carry a picture, reusing the shared 3:2 placeholder.
     */
    inner class ImageProvider(
        override val itemViewType: Int,
        override val layoutId: Int
    ) : BaseItemProvider<NewsRelatedModel>() {


        override fun convert(helper: BaseViewHolder, item: NewsRelatedModel) {
            AppCommonItem16Binding.bind(helper.itemView).run {
                tvNewsTitle.text = item.title
                itemInclude.apply {
                    // When publishTime is null, the text is cleared but the view stays visible.
                    tvTime.text = item.publishTime?.formatTime()
                    tvTime.isVisible = true
                    tvRead.text = formatRead(item.viewCount)
                    tvRead.isVisible = true
                }
                imageLoaderOf().loadImage(
                    ivNews,
                    item.url,
                    R.mipmap.pic_placeholder_3_2,
                    R.mipmap.pic_placeholder_3_2
                )

                // The duration badge is shown only when isViewVideoTime says so for length, while
                // its text is set on every bind.
                reType.isVisible = item.length.isViewVideoTime()
                ivVideo.text = item.length.formatVideoTime()

                hotRoot.viewHot(item.liveStatus, item.viewCount, false)
            }
        }
    }

    /**
     * Used for items without a url, so no image load is attempted.
     */
    inner class TextProvider(
        override val itemViewType: Int,
        override val layoutId: Int
    ) : BaseItemProvider<NewsRelatedModel>() {


        /**
         * The text row shows the title, the metadata strip and the hot badge.
         */
        override fun convert(helper: BaseViewHolder, item: NewsRelatedModel) {
            AppCommonItem1Other2Binding.bind(helper.itemView).run {
                tvNewsTitle.text = item.title
                itemInclude.apply {
                    tvTime.text = item.publishTime?.formatTime()
                    tvTime.isVisible = true
                    tvRead.text = formatRead(item.viewCount)
                    tvRead.isVisible = true
                }
                hotRoot.viewHot(item.liveStatus, item.viewCount, false)
            }
        }

    }


    /**
     * TYPE_IMAGE is 0 and TYPE_TEXT is 1; these values only need to differ from each other.
     */
    companion object {

        private const val TYPE_TEXT = 1

        private const val TYPE_IMAGE = 0
    }
}
