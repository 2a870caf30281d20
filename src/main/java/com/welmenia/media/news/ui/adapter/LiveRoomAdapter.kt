/*
 * Binds each live-room post into a row showing the poster's name, avatar, optional text, release
 * time and pictures. A single picture goes into a large ImageView and any other count into a
 * nine-grid. Tapping either one opens the image viewer over the full picture list.
 */
package com.welmenia.media.news.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentLiveItemLiveBinding
import com.welmenia.media.news.model.InLiveDataModel
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.viewer.ViewerHelper

class LiveRoomAdapter : BaseQuickAdapter<InLiveDataModel, BaseViewHolder>(
    R.layout.news_fragment_live_item_live
) {
    override fun convert(holder: BaseViewHolder, item: InLiveDataModel) {

        NewsFragmentLiveItemLiveBinding.bind(holder.itemView).apply {
            tvName.text = item.userName
            tvNewsTitle.text = item.text
            tvNewsTitle.visibility =
                if (item.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            imageLoaderOf().loadImage(
                ivHead, item.userHeaderImage,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            // tvTime is written only when releaseTime has content; otherwise its text is not
            // changed by this bind.
            if (!item.releaseTime.isNullOrEmpty()) {
                tvTime.text = item.releaseTime.formatTime()
            }
            // The grid adapter is assigned on every bind, even when the single-picture branch
            // below hides the grid.
            nineGridView.adapter =
                NineGridImageAdapter(context, item.pictures)
            // Exactly one picture uses ivImg. Zero pictures, or two or more, take the else branch,
            // which shows the grid instead.
            if (item.pictures.size == 1) {
                ivImg.visibility = View.VISIBLE
                nineGridView.visibility = View.GONE
                imageLoaderOf().loadImage(
                    ivImg, item.pictures[0],
                    R.mipmap.pic_placeholder_16_9,
                    R.mipmap.pic_placeholder_16_9
                )
                ivImg.throttleClick {
                    // If no Activity is found from the view's context, the tap does nothing.
                    // Otherwise the viewer opens at index 0, with ivImg passed as the view.
                    ivImg.context.getActivity()?.let { activity ->
                        val builder = ViewerHelper.Builder()
                        builder.imageUrls2(item.pictures)
                            .build()
                            .show(activity, 0, ivImg)
                    }
                }
            } else {
                ivImg.visibility = View.GONE
                nineGridView.visibility = View.VISIBLE
            }
            // The listener is replaced on every bind and captures this row's item. A tap opens the
            // viewer on the current pictures at the tapped position, with the tapped view passed
            // along.
            nineGridView.setOnImageClickListener(object :
                NineGridView.OnImageClickListener {
                override fun onImageClick(
                    position: Int,
                    view: View
                ) {
                    context.getActivity()?.let {
                        val builder = ViewerHelper.Builder()
                        builder.imageUrls2(item.pictures)
                            .build()
                            .show(it, position, view)
                    }
                }
            })
        }
    }
}
