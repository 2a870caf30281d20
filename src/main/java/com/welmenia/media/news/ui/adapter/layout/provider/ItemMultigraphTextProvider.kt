/*
 * Binds one ComponentStyleModel into a full-width row with a title, three images, an optional
 * video-duration badge and a heat view, using AppCommonItem4Binding. convert reads
 * item.singleModel and loads its three multi-image URLs into ivNews1 to ivNews3. It then sets the
 * badge and the heat view. onClick forwards singleModel with the column id and name from the
 * constructor.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem4Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

class ItemMultigraphTextProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {


    /**
     * Only a staggered grid gets full span here; the row then ignores the grid's column split.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem4Binding.bind(helper.itemView)
        item.singleModel?.run {
            // Unlike the single-image providers, no line limits are set, so the layout decides how
            // the title wraps.
            binding.tvNewsTitle.text = title
            //往下是共用代码
            binding.itemInclude.apply {
                bind(this@run, item.propValue)
            }


            // Each slot is loaded by its own call, in the fixed order first, second, three, with
            // pic_placeholder_4_3 passed for both drawable arguments.
            imageLoaderOf().loadImage(
                binding.ivNews1,
                firstMultiImageUrl,
                R.mipmap.pic_placeholder_4_3,
                R.mipmap.pic_placeholder_4_3
            )
            imageLoaderOf().loadImage(
                binding.ivNews2,
                secondMultiImageUrl,
                R.mipmap.pic_placeholder_4_3,
                R.mipmap.pic_placeholder_4_3
            )
            imageLoaderOf().loadImage(
                binding.ivNews3,
                threeMultiImageUrl,
                R.mipmap.pic_placeholder_4_3,
                R.mipmap.pic_placeholder_4_3
            )
            // The duration badge shows over the multi-image row only when isViewVideoTime accepts
            // videoDuration; otherwise GONE removes it from layout.
            binding.reType.visibility = if (isViewVideoTime(videoDuration)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.ivVideo.text = videoDuration?.formatVideoTime()

            //热度
            binding.hotRoot.viewHot(liveStatus, pageViewsCount, false)
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: ComponentStyleModel,
        position: Int
    ) {
        // Items without a singleModel ignore taps.
        data.singleModel?.intro(columnId = columnId, columnName = columnName)
    }

}
