/*
 * Shows a component model as a banner row that spans the full width of the list. When the row is
 * attached under a StaggeredGridLayoutManager, it is marked to span every column. Each bind sets
 * up the banner with a rectangle indicator, a WaistSealAdapter built from the model's data list,
 * side padding and an alpha page transformer. The column id and name given at construction are
 * only passed on to that adapter.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.news.ui.adapter.layout.WaistSealAdapter
import com.welmenia.media.style.databinding.AppCommonItem21Binding
import com.welmenia.media.style.model.ComponentStyleModel
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.transformer.AlphaPageTransformer

class ComponentWaistSealProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?,
) :
    BaseItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // Only staggered-grid layout params have isFullSpan, so under any other layout manager the
        // params are left unchanged.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        AppCommonItem21Binding.bind(helper.itemView).apply {
            banner.apply {
                setIndicator(RectangleIndicator(context))
                // A null data list is replaced by an empty list, so the adapter never receives
                // null; the model's styleType is passed through as is.
                setAdapter(
                    WaistSealAdapter(
                        item.propValue.dataList ?: emptyList(),
                        columnId,
                        columnName,
                        item.propValue.styleType
                    )
                )
                // The same 16.dp2px() value goes on the left and right, with zero on top and
                // bottom.
                setPadding(16.dp2px().toInt(), 0, 16.dp2px().toInt(), 0)
                addPageTransformer(AlphaPageTransformer())
            }
        }
    }

}
