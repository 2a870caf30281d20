/*
 * Binds a ComponentStyleModel as a card with the title above a large image. It also fills the
 * shared info row, the play button and the view-count area, and opens the item's intro on tap.
 * onViewAttachedToWindow makes the card span every column of a staggered grid. convert and onClick
 * both act only when singleModel is non-null.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem10Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.isLive
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel
import android.view.View

/**
 *   Full-span item with the title on top and a big image below.
 */
class ItemTopTextBottomImageProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {



    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // Only a StaggeredGridLayoutManager supplies this LayoutParams type, so under any other
        // layout manager the span setting is skipped.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem10Binding.bind(helper.itemView)
        val model = item.singleModel
        // With a null singleModel no view is changed by this bind.
        if(model != null){

            binding.tvNewsTitle.text = model.title
            binding.itemInclude.bind(model,item.propValue)

            imageLoaderOf().loadImage(binding.ivNews, model.bigImageUrl, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2)
            // The type label is hidden for every item this provider binds.
            binding.reType.visibility = View.GONE

            // Either a duration that passes isViewVideoTime or a liveStatus that isLive accepts is
            // enough to show the play button.
            val isVideo = model.videoDuration.isViewVideoTime() || isLive(model.liveStatus)
            binding.btnPlayer.visibility = if (isVideo) View.VISIBLE else View.GONE

            binding.hotRoot.viewHot(model.liveStatus, model.pageViewsCount, true)
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: ComponentStyleModel,
        position: Int
    ) {
        val model = data.singleModel
        if(model != null){
            // The column id and name given to the constructor go with every tap, so the opened
            // item knows which column it came from.
            model.intro(columnId = columnId, columnName = columnName)
        }
    }

}
