/*
 * Renders a section header row showing the component's list title. The row spans the full width
 * when it sits in a staggered grid. The constructor's column id and name are not read by this
 * class.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.databinding.AppCommonItemHeaderBinding
import com.welmenia.media.style.model.ComponentStyleModel

class ItemHeaderProvider(
    override val itemViewType: Int,
   override val layoutId: Int,
   val columnId:String?,
   val columnName:String?
) :
    BaseItemProvider<ComponentStyleModel>() {



    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // Only staggered-grid layout params carry isFullSpan, so under any other layout manager
        // the params are left unchanged.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true //此句设置占据一行，核心代码
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItemHeaderBinding.bind(helper.itemView)
        binding.tvTitle.text = item.propValue.listTitle
        binding.tvMore.apply {
            // The more link is hidden on every bind, whatever the item holds.
            visibility = View.GONE
            throttleClick {
            }
        }
    }
}
