/*
 * Binds a ComponentStyleModel as a full-width row with a big image above the title, and sends taps
 * to intro. onViewAttachedToWindow makes the row span every column of a staggered grid. convert
 * fills the title, the info area and the image from item.singleModel, hides the type label, and
 * sets the play button and hot indicator. onClick forwards the same singleModel with the
 * constructor's column id and name. A missing singleModel skips both binding and click handling.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem5Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.isLive
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

class ItemTopImageBottomTextProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {



    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Span all columns when shown in a staggered grid
        val lp = holder.itemView.layoutParams
        // The cast check keeps this a no-op under non-staggered layout managers.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem5Binding.bind(helper.itemView)
        item.singleModel?.let { single ->
            binding.tvNewsTitle.text = single.title
            binding.itemInclude.bind(single, item.propValue)
            imageLoaderOf().loadImage(
                view = binding.ivNews,
                url = single.bigImageUrl,
                placeholder = R.mipmap.pic_placeholder_3_2,
                error = R.mipmap.pic_placeholder_3_2
            )
            // reType is hidden on every bind, and nothing in this provider shows it again.
            binding.reType.visibility = View.GONE
            // Set on every bind in both directions, so recycled rows do not keep a play button
            // from an earlier video or live item.
            binding.btnPlayer.visibility =
                if (single.videoDuration.isViewVideoTime() || isLive(single.liveStatus)) View.VISIBLE else View.GONE
            // The hot indicator is bound with withLifecycle true here, unlike ItemTextProvider,
            // which passes false.
            binding.hotRoot.viewHot(single.liveStatus, single.pageViewsCount, withLifecycle = true)
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        data.singleModel?.let { single ->
            single.intro(
                columnId = columnId,
                columnName = columnName
            )
        }
    }
}
