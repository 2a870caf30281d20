/*
 * Binds one ComponentStyleModel into a full-width row of title, thumbnail, video-duration badge
 * and heat view, using AppCommonItem1Binding. Its steps match the image-and-text provider above
 * except for the binding class. convert fills the views from item.singleModel and item.propValue,
 * and onClick forwards singleModel with the constructor's column values.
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
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.bind
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.model.ComponentStyleModel

class ItemLeftTextRightImageProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {


    /**
     * Setting isFullSpan lets this row take the whole width of a staggered grid instead of one
     * column.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        // The binding is rebuilt from itemView on each call, so layoutId must point at the layout
        // AppCommonItem1Binding was generated from.
        val binding = AppCommonItem1Binding.bind(helper.itemView)
        item.singleModel?.run {
            binding.tvNewsTitle.apply {
                ellipsize = TextUtils.TruncateAt.END
                // maxLines comes from the style props. For example, titleRowCount 2 together with
                // minLines 2 fixes the title at exactly two lines.
                maxLines = item.propValue.titleRowCount
                minLines = 2
                text = title
            }
            //往下是共用代码
            binding.itemInclude.apply {
                bind(this@run, item.propValue)
            }
            imageLoaderOf().loadImage(
                binding.ivNews,
                minImageUrl,
                R.mipmap.pic_placeholder_3_2,
                R.mipmap.pic_placeholder_3_2
            )
            // The badge is reset on every bind, so a recycled row from a video item does not keep
            // it when isViewVideoTime rejects the new duration.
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
        data.singleModel?.intro(columnId = columnId, columnName = columnName)
    }

}
