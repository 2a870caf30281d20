/*
 * Binds a single-image news record into the AppCommonItem1 layout as one item type of a multi-type
 * list adapter. Each bind creates a new MediaDetailListInteractTools for the record, adapter and
 * position, and passes it the header and interaction views. A bind with payloads refreshes only
 * those two areas. A bind without payloads falls through to the full bind, which also fills the
 * title, cover image, video-length badge, hot marker, and time and read labels.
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
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot

/**
 * itemViewType and layoutId are supplied by the caller, so the owning adapter decides which type
 * code maps to this layout.
 */
class MediaSingleImageProvider(
    override val itemViewType: Int, override val layoutId: Int
) : BaseItemProvider<MediaInfoPageModel.Record>() {
    override fun convert(
        helper: BaseViewHolder, item: MediaInfoPageModel.Record, payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        // A non-empty payload list means a partial update: only the header and interaction rows
        // are rebound, and the title, image and labels keep what was last drawn.
        if (payloads.isNotEmpty() == true) {
            val appCommonItem1Binding = AppCommonItem1Binding.bind(helper.itemView)
            val interact = MediaDetailListInteractTools(context,
                item,
                getAdapter(),
                helper.position(this))
            interact.bindMedia(appCommonItem1Binding.mediaHeaderRoot,
                appCommonItem1Binding.mediaHeader,
                appCommonItem1Binding.mediaInteractRoot,
                appCommonItem1Binding.mediaInteract,
                position = helper.position(this),
                isCanLike = item.isCanLike)
        } else {
            // Empty payloads mean a full rebind, so the two-argument overload below does all the
            // work.
            convert(helper, item)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        // The binding is rebuilt from the holder's current item view on every call instead of
        // being cached, so it refers to the views now showing this record.
        val appCommonItem1Binding = AppCommonItem1Binding.bind(helper.itemView)
        //点赞
        val interact = MediaDetailListInteractTools(context,
            item,
            getAdapter(),
            helper.position(this))
        interact.bindMedia(
            appCommonItem1Binding.mediaHeaderRoot,
            appCommonItem1Binding.mediaHeader,
            appCommonItem1Binding.mediaInteractRoot,
            appCommonItem1Binding.mediaInteract,
            position = helper.position(this),
            isCanLike = item.isCanLike
        )

        appCommonItem1Binding.tvNewsTitle.text = item.title

        // Only the first URL is shown; a null or empty list shows the placeholder.
        val firstImageUrl = item.imageUrlList?.getOrNull(0)
        if (firstImageUrl == null) appCommonItem1Binding.ivNews.setImageResource(R.mipmap.pic_placeholder_16_9)
        else imageLoaderOf()
            .loadImage(appCommonItem1Binding.ivNews,
                firstImageUrl,
                R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
        // The video-length badge shows only when isViewVideoTime accepts the length. Otherwise it
        // is set to GONE, which also removes it from the layout.
        appCommonItem1Binding.reType.visibility =
            if (item.videoLength.isViewVideoTime()) View.VISIBLE else View.GONE

        // A null videoLength yields null text, which leaves the label empty.
        appCommonItem1Binding.ivVideo.text = item.videoLength?.formatVideoTime()
        appCommonItem1Binding.hotRoot.viewHot(item.status, item.viewCount, false)
        // Both labels are made visible on every bind instead of relying on the layout's initial
        // state.
        appCommonItem1Binding.itemInclude.tvTime.visibility = View.VISIBLE
        appCommonItem1Binding.itemInclude.tvRead.visibility = View.VISIBLE

        appCommonItem1Binding.itemInclude.tvTime.text = item.publishTime?.formatTime()
        appCommonItem1Binding.itemInclude.tvRead.text = item.viewCount?.formatRead()
    }
}
