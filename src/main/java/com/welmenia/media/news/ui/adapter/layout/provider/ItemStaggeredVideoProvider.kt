/*
 * Binds one ComponentStyleModel into a video card for a staggered list and opens the video list
 * when the card is tapped. convert reads only item.singleModel and fills the cover image, the top
 * badge, the title, the author and a formatted view count. onClick reads the same singleModel. It
 * passes that model's ids and title, plus the column id and name given to the constructor, as
 * extras to startVideoList. When singleModel is null, both methods do nothing.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.provider.video.startVideoList
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemVideoStaggerBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatNumberFormVideo
import com.welmenia.media.style.model.ComponentStyleModel

class ItemStaggeredVideoProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {



    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        // Binds to the itemView already inflated from layoutId instead of inflating a new one.
        val binding = ItemVideoStaggerBinding.bind(helper.itemView)
        item.singleModel?.let { single ->
            imageLoaderOf().loadImage(
                view = binding.ivPic,
                url = single.minImageUrl,
                placeholder = R.mipmap.pic_placeholder_16_9,
                error = R.mipmap.pic_placeholder_16_9
            )

            // Display mode "2" uses a different aspect ratio for the cover
            if (single.displayMode == "2") {
                // Only the exact string "2" reaches this branch; any other value, including null,
                // falls to the else branch and gets 2.
                binding.ivPic.setRatioType(3)
            } else {
                binding.ivPic.setRatioType(2)
            }

            // The 4f rounded background is reapplied on every bind, whether or not the badge ends
            // up visible.
            binding.tvTop.drawableBackground(
                cornersRadius = CornersRadius(4f)
            )
            // Visibility is set in both cases, so a recycled holder does not keep the badge from
            // an earlier pinned item.
            binding.tvTop.visibility = if (single.isTop) View.VISIBLE else View.GONE

            binding.tvContent.text = single.title
            binding.tvName.text = single.author
            binding.tvDoup.text = formatNumberFormVideo(single.pageViewsCount)
        }
    }

    /**
     * A tap on an item without a singleModel is ignored.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        data.singleModel?.let { single ->
            startVideoList {
                withString("jumpId", single.jumpId)
                withString("nodeComponentContentId", single.nodeComponentContentId)
                withString("jumpTitle", single.title)
                // columnId and columnName may be null and are the same for every item this
                // provider binds.
                withString("columnId", columnId)
                withString("columnName", columnName)
                // contentType is fixed at 2 for every card from this provider.
                withInt("contentType", 2)
            }
        }
    }
}
