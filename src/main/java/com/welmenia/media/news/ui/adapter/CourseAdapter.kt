/*
 * Fills each DataListModel row into the app_common_item_1 layout through view binding. It shows
 * the title, publish time, read count, thumbnail and an optional video-duration badge, and tints
 * the title when the item is chosen.
 */
package com.welmenia.media.news.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.theme.SkinTheme

class CourseAdapter : BaseQuickAdapter<DataListModel, BaseViewHolder>(
    R.layout.app_common_item_1
) {
    override fun convert(holder: BaseViewHolder, item: DataListModel) {

        AppCommonItem1Binding.bind(holder.itemView).apply {
            tvNewsTitle.text = item.title
            itemInclude.apply {
                tvTime.text = item.publishTime?.formatTime()
                tvTime.visibility = View.VISIBLE
                tvRead.text = item.pageViewsCount?.formatRead()
                tvRead.visibility = View.VISIBLE
            }
            // Both branches set the colour because RecyclerView reuses row views. Setting only the
            // highlight would leave a recycled row tinted after its item is no longer chosen.
            if (item.isChoose){
                tvNewsTitle.setTextColor(SkinTheme.colorPrimary())
            }else{
                tvNewsTitle.setTextColor(R.color.app_main_text_color_90.toColorInt())
            }
            imageLoaderOf().loadImage(ivNews, item.minImageUrl, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2)
            // The duration badge stays hidden unless isViewVideoTime accepts videoDuration, but
            // the duration text is still written on the next line either way.
            reType.visibility = if (isViewVideoTime(item.videoDuration)) View.VISIBLE else View.GONE
            ivVideo.text = item.videoDuration?.formatVideoTime()
        }
    }
}
