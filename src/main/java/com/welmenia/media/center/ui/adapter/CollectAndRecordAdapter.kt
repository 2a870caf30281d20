/*
 * Renders collected or recorded content as a multi-type list, where the constructor type decides
 * how each DataListModel row picks one of four item providers. getItemType maps the type to a
 * view-type constant; for type 1 it also checks whether the row has images. The provider
 * registered under that constant binds the row and handles its click. Every provider's click opens
 * details through startDetails with the row's jump fields and title, so only the binding differs
 * between them.
 */
package com.welmenia.media.center.ui.adapter

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.databinding.AppCommonItem6Binding
import com.welmenia.media.style.databinding.ItemVideoStaggerBinding
import com.welmenia.media.style.extensions.formatNumberFormVideo
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading
import com.welmenia.media.style.model.DataListModel

class CollectAndRecordAdapter(val type: Int) :
    BaseProviderMultiAdapter<DataListModel>() {

    /**
     * Each constant that getItemType can return has a provider registered here. The itemViewType
     * given to a provider is what ties it to that constant.
     */
    init {
        addItemProvider(NewsImageTextProvider(NEWS_IMAGE_TEXT, R.layout.app_common_item_1))
        addItemProvider(VideoProvider(VIDEO, R.layout.item_video_stagger))
        addItemProvider(LiveProvider(LIVE, R.layout.app_common_item_6))
        addItemProvider(NewsTextProvider(NEWS_TEXT, R.layout.app_common_item_1_other2))
    }

    /**
     * Example: type 1 gives NEWS_IMAGE_TEXT for a row with images = ["a"] and NEWS_TEXT when
     * images is null or empty. Type 2 gives VIDEO and type 3 gives LIVE for every row. Any other
     * type, such as 0, gives NEWS_IMAGE_TEXT for every row.
     */
    override fun getItemType(data: List<DataListModel>, position: Int): Int {
        return when (type) {
            1 -> {
                // A position with no row falls through the elvis fallback to NEWS_TEXT.
                data.getOrNull(position)?.let {
                    if (!it.images.isNullOrEmpty()) {
                        NEWS_IMAGE_TEXT
                    } else {
                        NEWS_TEXT
                    }
                } ?: NEWS_TEXT
            }

            2 -> {
                VIDEO
            }

            3 -> {
                LIVE
            }

            else -> {
                NEWS_IMAGE_TEXT
            }
        }
    }

    /**
     * Image-and-text news row with a thumbnail, title, time, read count, a video duration badge
     * and the hot indicator.
     */
    inner class NewsImageTextProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {
        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = AppCommonItem1Binding.bind(helper.itemView)
            val itemInclude = binding.itemInclude

            itemInclude.tvTime.text = item.publishTime.formatTime()

            // Visibility is set on every bind because a recycled row may carry state from another
            // item. A null or empty publishTime hides the time.
            itemInclude.tvTime.isGone = item.publishTime.isNullOrEmpty()

            itemInclude.tvRead.text = item.pageViewsCount.formatRead()

            itemInclude.tvRead.visibility = View.VISIBLE

            binding.tvNewsTitle.text = item.title

            imageLoaderOf().loadImage(
                binding.ivNews,
                item.minImageUrl,
                placeholder = R.mipmap.pic_placeholder_3_2,
                error = R.mipmap.pic_placeholder_3_2
            )

            // The duration badge is shown only when isViewVideoTime accepts videoDuration, but its
            // text is set either way.
            binding.reType.isVisible = isViewVideoTime(item.videoDuration)
            binding.ivVideo.text = formatVideoTime(item.videoDuration)
            binding.hotRoot.viewHot(item.liveStatus, item.hotCount, false)
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: DataListModel, position: Int) {
            startDetails(data.jumpType, data.jumpContentType, data.jumpId, data.jumpUrl, jumpTitle = data.title)
        }
    }

    /**
     * Text-only news row, chosen for type 1 rows without images.
     */
    inner class NewsTextProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {
        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = AppCommonItem1Other2Binding.bind(helper.itemView)
            val itemInclude = binding.itemInclude

            itemInclude.tvTime.text = item.publishTime.formatTime()

            itemInclude.tvTime.isGone = item.publishTime.isNullOrEmpty()

            itemInclude.tvRead.text = item.pageViewsCount.formatRead()

            itemInclude.tvRead.visibility = View.VISIBLE

            // the title is filled in once the video leading view is set up
            binding.videoLeadingRoot.viewVideoLeading(item.videoDuration) {
                binding.tvNewsTitle.text = item.title
            }
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: DataListModel, position: Int) {
            startDetails(data.jumpType, data.jumpContentType, data.jumpId, data.jumpUrl, jumpTitle = data.title)
        }
    }

    /**
     * Staggered video card whose top label is always hidden in this adapter.
     */
    inner class VideoProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {
        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = ItemVideoStaggerBinding.bind(helper.itemView)

            imageLoaderOf().loadImage(
                binding.ivPic,
                item.minImageUrl,
                placeholder = R.mipmap.pic_placeholder_3_4,
                error = R.mipmap.pic_placeholder_3_4
            )

            binding.tvTop.isGone = true

            binding.tvContent.text = item.title

            binding.tvName.text = item.author

            // Only displayMode "2" selects ratio type 3. Any other value, including null, selects
            // 2.
            binding.ivPic.setRatioType(if (item.displayMode == "2") 3 else 2)

            binding.tvDoup.text = item.pageViewsCount.formatNumberFormVideo()
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: DataListModel, position: Int) {
            startDetails(data.jumpType, data.jumpContentType, data.jumpId, data.jumpUrl, jumpTitle = data.title)
        }
    }

    /**
     * Live row on the item 6 layout. Time and author are forced visible even when publishTime is
     * null, which leaves the time text null.
     */
    inner class LiveProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {
        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = AppCommonItem6Binding.bind(helper.itemView)
            binding.run {
                tvNewsTitle.text = item.title

                itemInclude.tvTime.text = item.publishTime?.formatTime()

                itemInclude.tvTime.isVisible = true

                itemInclude.tvAuthor.text = item.author

                itemInclude.tvAuthor.isVisible = true

                imageLoaderOf().loadImage(
                    ivNews,
                    item.minImageUrl,
                    placeholder = R.mipmap.pic_placeholder_16_9,
                    error = R.mipmap.pic_placeholder_16_9
                )

                hotRoot.viewHot(item.liveStatus, item.hotCount, true)
            }
        }

        override fun onClick(helper: BaseViewHolder, view: View, data: DataListModel, position: Int) {
            startDetails(data.jumpType, data.jumpContentType, data.jumpId, data.jumpUrl, jumpTitle = data.title)
        }
    }

    /**
     * These view-type keys must stay distinct, since getItemType and the providers match on them.
     */
    companion object {
        const val NEWS_IMAGE_TEXT = 1
        const val NEWS_TEXT = 2
        const val VIDEO = 3
        const val LIVE = 4
    }
}
