/*
 * Binds one ComponentStyleModel into a full-width row with a title, a thumbnail, an optional
 * video-duration badge and a heat view, as one item type of a BaseItemProvider-based adapter. The
 * adapter calls convert each time a row is bound and onClick when it is tapped. Both read
 * item.singleModel and do nothing when it is null.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem2Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

class ItemLeftImageRightTextProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {


    /**
     * Only staggered-grid params are changed, so there the row spans every column; under other
     * layout managers the row is left alone.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem2Binding.bind(helper.itemView)
        item.singleModel?.run {
            binding.tvNewsTitle.apply {
                ellipsize = TextUtils.TruncateAt.END
                // With titleRowCount 3, a long title ends in an ellipsis on line three; minLines
                // still gives a one-word title two lines of height.
                maxLines = item.propValue.titleRowCount
                minLines = 2
                text = title
            }
            //往下是共用代码
            binding.itemInclude.apply {
                // Here this@run is singleModel, because inside apply the receiver is itemInclude.
                bind(this@run, item.propValue)
            }
            imageLoaderOf().loadImage(
                binding.ivNews,
                minImageUrl,
                R.mipmap.pic_placeholder_3_2,
                R.mipmap.pic_placeholder_3_2
            )

            binding.reType.visibility = if (isViewVideoTime(videoDuration)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A null duration sets null text, which leaves the label empty.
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
        // Column id and name come from the constructor, so every item of this provider reports the
        // same column.
        data.singleModel?.intro(columnId = columnId, columnName = columnName)
    }

}
