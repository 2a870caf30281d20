/*
 * Renders a full-width hot-topic block. On every bind it builds a two-column grid whose
 * HotTopicAdapter is configured by the item's showLocation and showInteraction flags and filled
 * from hotLabelList.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemTopicBinding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.LabelModel

class ItemHotTopicProvider(
    override val itemViewType: Int,
    @LayoutRes override val layoutId: Int
) : BaseItemProvider<ComponentStyleModel>() {



    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemView.layoutParams?.let {
            if (it is StaggeredGridLayoutManager.LayoutParams) {
                it.isFullSpan = true
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val showLocation = item.propValue.showLocation
        val showInteraction = item.propValue.showInteraction
        val binding = AppCommonItemTopicBinding.bind(helper.itemView)
        // A fresh layout manager and adapter are created on each bind, so no list state carries
        // over between recycled holders.
        binding.rec.layoutManager = GridLayoutManager(context, 2)
        val topicAdapter = HotTopicAdapter(
            showLocation = showLocation,
            showInteraction = showInteraction,
            layoutResId = R.layout.item_topic
        )
        binding.rec.adapter = topicAdapter
        // Because element types are erased, the cast checks only that the value is a MutableList.
        // A null or non-mutable list passes null to setNewInstance.
        topicAdapter.setNewInstance(item.propValue.hotLabelList as? MutableList<LabelModel>)

    }
}
