/*
 * Shows a footer row whose "more" label, on a throttled click, passes the bound model and this
 * provider to moreClick. Like the other row providers, it is marked to span every column only when
 * laid out by a StaggeredGridLayoutManager.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.databinding.AppCommonItemFooterBinding
import com.welmenia.media.style.model.ComponentStyleModel

class ItemFooterProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    val columnId: String?,
    val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        // The click handler is set again on every bind, so the click sends the item bound most
        // recently.
        AppCommonItemFooterBinding.bind(helper.itemView).tvMore.throttleClick {
            moreClick(item, this@ItemFooterProvider)
        }
    }

}
