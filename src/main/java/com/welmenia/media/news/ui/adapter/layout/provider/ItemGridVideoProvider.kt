/*
 * Fills a grid video card from a component's single model and opens the video list when the card
 * is tapped. convert loads the cover image and sets the title, author, top badge and formatted
 * view count. onClick passes that same model's jump data to startVideoList, along with the column
 * id and name given to the constructor.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.provider.video.startVideoList
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemVideoRectangleBinding
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatNumberFormVideo
import com.welmenia.media.style.model.ComponentStyleModel

class ItemGridVideoProvider(override val itemViewType: Int,override val layoutId: Int,val columnId:String?,val columnName:String?) :BaseItemProvider<ComponentStyleModel>() {

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {

        val binding = ItemVideoRectangleBinding.bind(helper.itemView)
        // If singleModel is null the card's views are not touched, and onClick below likewise
        // starts nothing.
        item.singleModel?.let {
            imageLoaderOf().loadImage(
                binding.ivPic,
                it.minImageUrl,
                placeholder = R.mipmap.pic_placeholder_3_4,
                error = R.mipmap.pic_placeholder_3_4
            )
            binding.ivPic.ratioType = 2
            binding.tvTop.apply {
                this.drawableBackground(cornersRadius = CornersRadius(4f))
                // Both branches are set on every bind, so a reused holder hides the badge again
                // for items that are not top.
                visibility = if (it.isTop) View.VISIBLE else View.GONE
            }
            binding.tvContent.text = it.title
            binding.tvName.text = it.author
            // The count goes through formatNumberFormVideo rather than being shown raw.
            binding.tvDoup.text = formatNumberFormVideo(it.pageViewsCount)

        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        data.singleModel?.let {
            // The column id and name come from the constructor and may be null. contentType is
            // fixed at 2 for every card from this provider.
            startVideoList {
                withString("jumpId", it.jumpId)
                withString("nodeComponentContentId",it.nodeComponentContentId)
                withString("jumpTitle",it.title)
                withString("columnId",columnId)
                withString("columnName",columnName)
                withInt("contentType",2)
            }
        }
    }
}
