/*
 * Binds each appointment record into the item 6 layout: title, formatted start time, user name,
 * cover image with the 16:9 placeholder, and the hot indicator.
 */
package com.welmenia.media.center.ui.adapter

import androidx.core.view.isGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.model.AppointmentModel
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.databinding.AppCommonItem6Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.viewHot

class AppointmentAdapter :
    BaseQuickAdapter<AppointmentModel.Record, BaseViewHolder>(R.layout.app_common_item_6) {
    override fun convert(holder: BaseViewHolder, item: AppointmentModel.Record) {
        val binding = AppCommonItem6Binding.bind(holder.itemView)
        binding.run {
            tvNewsTitle.text = item.title

            // A null startTime skips formatTime and leaves the time text null. Its visibility is
            // set separately.
            itemInclude.tvTime.text = item.startTime?.formatTime()

            itemInclude.tvTime.isGone = item.startTime.isNullOrEmpty()

            itemInclude.tvAuthor.text = item.userName

            itemInclude.tvAuthor.isGone = item.startTime.isNullOrEmpty()

            // The cover is copied into a local so the null check covers the value passed to
            // loadImage. A null cover shows the placeholder directly, and a failed load falls back
            // to the same image.
            val coverImg = item.coverImg
            if (coverImg != null) {
                imageLoaderOf().loadImage(ivNews, coverImg, error = R.mipmap.pic_placeholder_16_9)
            } else {
                ivNews.setImageResource(R.mipmap.pic_placeholder_16_9)
            }

            // This adapter passes viewCount and true, where the live rows in
            // CollectAndRecordAdapter also pass true but use hotCount.
            hotRoot.viewHot(item.liveStatus, item.viewCount, true)
        }
    }
}
