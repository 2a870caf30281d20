/*
 * Binds one ComponentStyleModel into a full-width row with a title, a large image and a heat view,
 * using AppCommonItem6Binding. Unlike the other providers here, it sets no title line limits and
 * shows no duration badge. It also passes true as the last argument of viewHot.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem6Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

class ItemLiveCommonProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {


    /**
     * isFullSpan only applies under a StaggeredGridLayoutManager, where it makes this row cover
     * all columns.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem6Binding.bind(helper.itemView)
        item.singleModel?.run {
            // The title's height follows the layout's own attributes, since no line limits are set
            // here.
            binding.tvNewsTitle.text = title
            //往下是共用代码
            binding.itemInclude.apply {
                bind(this@run, item.propValue)
            }
            // bigImageUrl is loaded with pic_placeholder_16_9 passed for both drawable arguments.
            imageLoaderOf().loadImage(
                binding.ivNews,
                bigImageUrl,
                R.mipmap.pic_placeholder_16_9,
                R.mipmap.pic_placeholder_16_9
            )

            //热度
            binding.hotRoot.viewHot(liveStatus, pageViewsCount, true)
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: ComponentStyleModel,
        position: Int
    ) {
        // A tap on an item with a null singleModel does nothing.
        data.singleModel?.intro(columnId = columnId, columnName = columnName)
    }

}
