/*
 * Binds a text-only news record into the AppCommonItem1Other2 layout for a multi-type list
 * adapter, with no cover image. As in the other media providers, each bind builds a
 * MediaDetailListInteractTools for the record, adapter and position to fill the header and
 * interaction rows. A payload bind touches only those rows. A full bind also adds the hot marker,
 * the title, and the time and read labels.
 */
package com.welmenia.media.news.ui.adapter.media

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.viewHot

class MediaTextProvider(
    override val itemViewType: Int, override val layoutId: Int
) : BaseItemProvider<MediaInfoPageModel.Record>() {
    override fun convert(
        helper: BaseViewHolder, item: MediaInfoPageModel.Record, payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        // With payloads, only the header and interaction rows are redrawn. The title and labels
        // keep their earlier values.
        if (payloads.isNotEmpty() == true) {
            val appCommonItem1Other2Binding = AppCommonItem1Other2Binding.bind(helper.itemView)
            val interact = MediaDetailListInteractTools(context,
                item,
                getAdapter(),
                helper.position(this))

            interact.bindMedia(appCommonItem1Other2Binding.mediaHeaderRoot,
                appCommonItem1Other2Binding.mediaHeader,
                appCommonItem1Other2Binding.mediaInteractRoot,
                appCommonItem1Other2Binding.mediaInteract,
                position = helper.position(this),
                isCanLike = item.isCanLike)
        } else {
            // With no payloads, this falls back to the full bind below.
            convert(helper, item)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        val appCommonItem1Other2Binding = AppCommonItem1Other2Binding.bind(helper.itemView)

        //点赞
        val interact = MediaDetailListInteractTools(context,
            item,
            getAdapter(),
            helper.position(this))
        interact.bindMedia(
            appCommonItem1Other2Binding.mediaHeaderRoot,
            appCommonItem1Other2Binding.mediaHeader,
            appCommonItem1Other2Binding.mediaInteractRoot,
            appCommonItem1Other2Binding.mediaInteract,
            position = helper.position(this),
            isCanLike = item.isCanLike
        )
        // the title is set once the hot state is known
        appCommonItem1Other2Binding.hotRoot.viewHot(
            item.status,
            item.viewCount,
            false
        ) {
            // The title is written inside the trailing lambda passed to viewHot. The single-image
            // provider instead sets it directly before calling viewHot.
            appCommonItem1Other2Binding.tvNewsTitle.text = item.title
        }

        // Both labels are forced visible on each bind, whatever state the layout started in.
        appCommonItem1Other2Binding.itemInclude.tvTime.visibility = View.VISIBLE
        appCommonItem1Other2Binding.itemInclude.tvRead.visibility = View.VISIBLE

        // A null publishTime or viewCount gives null text, so the label is cleared.
        appCommonItem1Other2Binding.itemInclude.tvTime.text = item.publishTime?.formatTime()
        appCommonItem1Other2Binding.itemInclude.tvRead.text = item.viewCount?.formatRead()

    }
}
