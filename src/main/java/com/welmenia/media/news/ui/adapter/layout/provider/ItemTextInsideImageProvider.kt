/*
 * Binds a ComponentStyleModel with a large image as a row that spans the whole staggered grid, and
 * sends taps to the model's intro handler. onViewAttachedToWindow widens the row. convert fills
 * the title, the shared info area, the big image, the play button and the hot indicator from
 * item.singleModel. onClick hands that same singleModel to intro with the constructor's column id
 * and name. An item with no singleModel is neither bound nor handled on click.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem22Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.isLive
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

class ItemTextInsideImageProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {



    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Span all columns when shown in a staggered grid
        val lp = holder.itemView.layoutParams
        // Other layout managers supply other LayoutParams types, so outside a staggered grid the
        // row is left untouched.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem22Binding.bind(helper.itemView)
        item.singleModel?.let { single ->
            binding.tvNewsTitle.text = single.title
            // The include area gets both the single model and the item-level propValue.
            binding.itemInclude.bind(single, item.propValue)
            imageLoaderOf().loadImage(
                view = binding.ivNews,
                url = single.bigImageUrl,
                placeholder = R.mipmap.pic_placeholder_3_2,
                error = R.mipmap.pic_placeholder_3_2
            )
            // Either condition alone shows the play button: a duration that passes
            // isViewVideoTime, or a liveStatus that isLive accepts.
            binding.btnPlayer.visibility = if (single.videoDuration.isViewVideoTime() || isLive(
                    single.liveStatus
                )
            ) View.VISIBLE else View.GONE
            binding.hotRoot.viewHot(single.liveStatus, single.pageViewsCount, true)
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
