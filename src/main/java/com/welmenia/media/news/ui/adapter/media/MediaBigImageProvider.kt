/*
 * Binds a MediaInfoPageModel.Record as a big-image card in a media list.
 * MediaDetailListInteractTools fills the media header and interaction area. It is built from the
 * context, the record, the adapter and the holder's position. The payload overload handles partial
 * refreshes. A non-empty payload list rebinds only the header and interaction views. An empty list
 * runs the full convert, which also sets the title, image, play button, hot area, time and read
 * count.
 */
package com.welmenia.media.news.ui.adapter.media

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem10Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot

class MediaBigImageProvider(
    override val itemViewType: Int,
    override val layoutId: Int
) : BaseItemProvider<MediaInfoPageModel.Record>() {

    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record, payloads: List<Any>) {
        // The base call runs first, before deciding between a partial and a full bind.
        super.convert(helper, item, payloads)
        if(payloads.isNotEmpty()){
            // Partial refresh: only rebind the media header and interaction area
            val viewBinding = AppCommonItem10Binding.bind(helper.itemView)
            // A new tool is made on each bind, and the position is read again so it matches the
            // holder's current place in the adapter.
            val mediaInteract = MediaDetailListInteractTools(context, item, getAdapter(), position(helper))
            mediaInteract.bindMedia(
                viewBinding.mediaHeaderRoot,
                viewBinding.mediaHeader,
                viewBinding.mediaInteractRoot,
                viewBinding.mediaInteract,
                position = position(helper),
                isCanLike = item.isCanLike
            )
        }else{
            // An empty payload list means a plain rebind, so every view is filled.
            convert(helper,item)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        val viewBinding = AppCommonItem10Binding.bind(helper.itemView)
        // The full bind fills the header and interaction area the same way as a partial refresh,
        // then sets the remaining views.
        val mediaInteract = MediaDetailListInteractTools(context, item, getAdapter(), position(helper))
        mediaInteract.bindMedia(
            viewBinding.mediaHeaderRoot,
            viewBinding.mediaHeader,
            viewBinding.mediaInteractRoot,
            viewBinding.mediaInteract,
            position = position(helper),
            isCanLike = item.isCanLike
        )

        viewBinding.tvNewsTitle.text = item.title
        // Only the first image is used; a null or empty list shows the placeholder.
        item.imageUrlList?.getOrNull(0)?.let { url ->
            imageLoaderOf().loadImage(viewBinding.ivNews, url, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
        } ?: viewBinding.ivNews.setImageResource(R.mipmap.pic_placeholder_16_9)
        // The type label is hidden for every record.
        viewBinding.reType.visibility = View.GONE
        // Only videoLength decides the play button here; no live status is checked.
        viewBinding.btnPlayer.visibility = if (isViewVideoTime(item.videoLength)) View.VISIBLE else View.GONE

        // The record's status and viewCount go to the hot area.
        viewBinding.hotRoot.viewHot(item.status, item.viewCount, true)
        // The time and read views are always shown. If publishTime or viewCount is null, the safe
        // call passes null and the TextView shows empty text.
        viewBinding.itemInclude.tvTime.visibility = View.VISIBLE
        viewBinding.itemInclude.tvRead.visibility = View.VISIBLE
        viewBinding.itemInclude.tvTime.text = item.publishTime?.formatTime()
        viewBinding.itemInclude.tvRead.text = item.viewCount?.formatRead()
    }
}
