/*
 * Shows a news list in which each row is drawn by one of two providers, chosen by whether the item
 * carries any images. getItemType maps each position to an image or text view type, and the init
 * block registers one provider per type with its layout, so the base adapter can route binding and
 * clicks to the right one. Both providers fill the same time, read-count, top and ad labels, and
 * both open the item through intro with the column id and name given to the adapter.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem16Binding
import com.welmenia.media.style.databinding.AppCommonItem16TextBinding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.theme.SkinTheme

class OfficialNewsAdapter(columnId: String?, columnName: String?) :
    BaseProviderMultiAdapter<DataListModel>() {

    /**
     * An item with a non-null, non-empty images list gets TYPE_IMAGE (0), so two images make an
     * image row; a null or empty list gives TYPE_TEXT (1).
     */
    override fun getItemType(
        data: List<DataListModel>,
        position: Int
    ): Int {
        val images = data[position].images
        return if (images != null && images.isNotEmpty()) TYPE_IMAGE else TYPE_TEXT
    }

    companion object {
        private const val TYPE_IMAGE = 0

        private const val TYPE_TEXT = 1
    }

    /**
     * Each provider's itemViewType must match a value that getItemType returns, or the base
     * adapter has no provider for that row.
     */
    init {
        addItemProvider(ImageProvider(TYPE_IMAGE, R.layout.app_common_item_16, columnId, columnName))
        addItemProvider(TextProvider(TYPE_TEXT, R.layout.app_common_item_16_text, columnId, columnName))
    }

    inner class ImageProvider(
        override val itemViewType: Int,
        override val layoutId: Int,
        private val columnId: String?,
        private val columnName: String?
    ) : BaseItemProvider<DataListModel>() {



        /**
         * A click on a row of this type opens the item with the adapter's column id and name; the
         * two null arguments are passed as they stand.
         */
        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            data.intro(columnId, null, columnName, null)
        }

        @SuppressLint("SetTextI18n")
        override fun convert(
            helper: BaseViewHolder,
            item: DataListModel
        ) {
            val binding = AppCommonItem16Binding.bind(helper.itemView)

            binding.tvNewsTitle.text = item.title

            binding.itemInclude.tvTime.text = formatTime(item.publishTime)
            // Each visibility is set in both branches because rows are reused. Without that, an ad
            // row's hidden time and read count would carry over to a later news row. Ads hide both
            // and show the ad tag instead.
            binding.itemInclude.tvTime.visibility = if (item.isAdvertisement) View.GONE else View.VISIBLE

            binding.itemInclude.tvRead.text = formatRead(item.pageViewsCount)
            binding.itemInclude.tvRead.visibility = if (item.isAdvertisement) View.GONE else View.VISIBLE

            binding.itemInclude.tvTop.visibility = if (item.isTop) View.VISIBLE else View.GONE
            binding.itemInclude.tvTop.setTextColor(SkinTheme.colorPrimary())

            binding.itemInclude.tvAd.visibility = if (item.isAdvertisement) View.VISIBLE else View.GONE

            // The thumbnail comes from minImageUrl, not from the images list that picked the row
            // type. The same placeholder is passed for both placeholder arguments.
            imageLoaderOf().loadImage(
                binding.ivNews,
                item.minImageUrl,
                R.mipmap.pic_placeholder_3_2,
                R.mipmap.pic_placeholder_3_2
            )

            // The duration badge shows only when isViewVideoTime accepts the duration. With a null
            // duration, the safe call sets the label text to null.
            binding.reType.visibility = if (item.videoDuration.isViewVideoTime()) View.VISIBLE else View.GONE
            binding.ivVideo.text = item.videoDuration?.formatVideoTime()

            with(binding.hotRoot) {
                viewHot(item.liveStatus, item.pageViewsCount, false)
            }
        }
    }

    inner class TextProvider(
        override val itemViewType: Int,
        override val layoutId: Int,
        private val columnId: String?,
        private val columnName: String?
    ) : BaseItemProvider<DataListModel>() {



        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            data.intro(columnId, null, columnName, null)
        }

        @SuppressLint("SetTextI18n")
        override fun convert(
            helper: BaseViewHolder,
            item: DataListModel
        ) {
            val binding = AppCommonItem16TextBinding.bind(helper.itemView)

            binding.itemInclude.tvTime.text = formatTime(item.publishTime)
            binding.itemInclude.tvTime.visibility = if (item.isAdvertisement) View.GONE else View.VISIBLE

            binding.itemInclude.tvRead.text = formatRead(item.pageViewsCount)
            binding.itemInclude.tvRead.visibility = if (item.isAdvertisement) View.GONE else View.VISIBLE

            binding.itemInclude.tvTop.visibility = if (item.isTop) View.VISIBLE else View.GONE
            binding.itemInclude.tvTop.setTextColor(SkinTheme.colorPrimary())

            binding.itemInclude.tvAd.visibility = if (item.isAdvertisement) View.VISIBLE else View.GONE

            // Two minimum lines keep text-only rows at one height, even when the title is short.
            binding.tvNewsTitle.minLines = 2

            with(binding.hotRoot) {
                // The title is set only inside the callback handed to viewHot, so it appears only
                // if viewHot invokes that callback.
                viewHot(item.liveStatus, item.pageViewsCount, false, { binding.tvNewsTitle.text = item.title })
            }
        }
    }
}
