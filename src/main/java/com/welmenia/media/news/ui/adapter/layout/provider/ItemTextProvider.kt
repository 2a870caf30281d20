/*
 * Binds a text-only ComponentStyleModel row that spans the whole staggered grid and indents its
 * title past a leading indicator. convert lets viewHot lay out the hot indicator and report its
 * width through a callback. When that width is zero, it asks viewVideoLeading for its width
 * instead. The chosen width plus 8dp becomes the title's first-line margin. onClick passes the
 * singleModel and the constructor's column id and name to intro.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading
import com.welmenia.media.style.model.ComponentStyleModel

class ItemTextProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {



    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Span all columns when shown in a staggered grid
        val lp = holder.itemView.layoutParams
        // Only StaggeredGridLayoutManager params carry isFullSpan; any other layout leaves the row
        // as it is.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem1Other2Binding.bind(helper.itemView)
        item.singleModel?.let { single ->
            binding.hotRoot.viewHot(single.liveStatus, single.pageViewsCount, withLifecycle = false) { frontSpaceWidth ->
                if (frontSpaceWidth > 0) {
                    // With dp2px(8f) at 16, a 40-pixel hot width gives a first-line margin of 56.
                    // The trailing 0 keeps wrapped lines at the start edge, and a null title
                    // becomes empty text.
                    binding.tvNewsTitle.text = SpanUtils().append(single.title ?: "").setLeadingMargin(
                        frontSpaceWidth + dp2px(8f).toInt(), 0
                    ).create()
                } else {
                    // This path runs only when viewHot reports no width. Here the title text is
                    // set only if viewVideoLeading invokes its own callback.
                    binding.videoLeadingRoot.viewVideoLeading(single.videoDuration) { leadingWidth ->
                        binding.tvNewsTitle.text = SpanUtils().append(single.title ?: "").setLeadingMargin(
                            leadingWidth + dp2px(8f).toInt(), 0
                        ).create()
                    }
                }
                // Both settings sit inside the viewHot callback, so they take effect only when
                // that callback runs.
                binding.tvNewsTitle.ellipsize = TextUtils.TruncateAt.END
                binding.tvNewsTitle.maxLines = item.propValue.titleRowCount
            }
            // The include area is bound outside the callbacks, so it is filled whatever widths are
            // reported.
            binding.itemInclude.bind(single, item.propValue)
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
