/*
 * Binds a marquee component to a vertical banner built from its data list, and opens the clicked
 * item with the column it sits in.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.ui.adapter.layout.MarqueeAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.databinding.AppCommonItem3Binding
import com.welmenia.media.style.model.ComponentStyleModel
import com.youth.banner.Banner

/**
 * 滚动快讯：标题逐条向上滚动，点击打开当前一条
 */
class ComponentMarqueeProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    /**
     * Makes the row span every column of a staggered grid; in other layouts the cast yields null
     * and nothing changes.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        // A null data list gives an empty banner. This copy is what both the adapter and the click
        // listener read, and a click whose position falls outside it does nothing.
        val list = item.propValue.dataList.orEmpty().toMutableList()
        AppCommonItem3Binding.bind(helper.itemView).banner
            .setOrientation(Banner.VERTICAL)
            .setAdapter(MarqueeAdapter(list))
            .setOnBannerListener { _, position -> list.getOrNull(position)?.intro(columnId, columnName = columnName, context = context) }
    }
}
