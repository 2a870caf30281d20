/*
 * Binds a ComponentStyleModel as a topic card. Its title starts with a topic label image, and a
 * smaller image sits beside it. Like the other full-span cards, it sets isFullSpan when attached
 * to a staggered grid. It binds views and handles taps only when singleModel is non-null, and a
 * tap opens the model's intro with this provider's column id and name.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem11Binding
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

/**
 *   Full-span topic item: title prefixed with the topic label, plus an image.
 */
class ItemTopicProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {



    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // This check is false for layout managers other than the staggered grid, so elsewhere the
        // item keeps its normal span.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem11Binding.bind(helper.itemView)
        val model = item.singleModel
        if (model != null) {
            // The spannable is built in order: the label image, then an 8dp gap converted to
            // pixels, then the title. A null title becomes an empty string, so only the label and
            // the gap show.
            binding.tvNewsTitle.text = SpanUtils()
                .appendImage(R.mipmap.label_topic, 2)
                .appendSpace(8f.dp2px().toInt())
                .append(model.title ?: "")
                .create()

            // This card uses minImageUrl and passes the same 16:9 placeholder for both placeholder
            // arguments.
            imageLoaderOf()
                .loadImage(binding.ivNews, model.minImageUrl, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)

            // The hot area receives liveStatus and pageViewsCount from the same model as the
            // title.
            binding.hotRoot.viewHot(model.liveStatus, model.pageViewsCount, true)
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        val model = data.singleModel
        if (model != null) {
            // Taps on items whose singleModel is null do nothing.
            model.intro(columnId = columnId, columnName = columnName)
        }
    }

}
