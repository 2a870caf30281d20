/*
 * Binds a full-width video news card with a title, a thumbnail and an interaction bar, and wires
 * up its share, comment, like and collect controls. convert fills in the content, and
 * payloadInteract attaches the interaction handlers. The like and collect callbacks change the
 * first entry of item.propValue.dataList, then push a "payload_interact" payload for the holder's
 * row inside adapter?.notifyChanged. Tapping the card or the comment control calls intro with this
 * provider's columnId and columnName.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BasePayloadItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.position
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.setPayloadData
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.collect
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ListVideoItemTopTextBinding
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * itemViewType and layoutId come from the constructor, so the adapter decides which type and
 * layout this provider serves; columnId and columnName are only passed on to intro.
 */
class ItemNewsVideoTopTextProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?,
) : BasePayloadItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // Only staggered-grid params have isFullSpan, so under any other layout manager the check
        // fails and the card is left as it is.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        super.convert(helper, item)
        val binding = ListVideoItemTopTextBinding.bind(helper.itemView)
        binding.mediaInteractRoot.isVisible = true
        binding.mediaInteract.llCollect.isVisible = true
        // 16f is converted from dp to whole pixels before it is applied as the outer padding of
        // the share and like controls.
        binding.mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
        binding.mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())
        // Without a singleModel, the title and image are not reset, so a recycled view keeps what
        // it showed before.
        item.singleModel?.let {
            binding.tvNewsTitle.text = it.title
            imageLoaderOf().loadImage(
                binding.ivNews,
                it.minImageUrl,
                R.mipmap.pic_placeholder_3_2,
                R.mipmap.pic_placeholder_3_2
            )
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        data.singleModel?.let {
            it.intro(columnId, columnName = columnName)
        }
    }


    override fun payloadInteract(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = ListVideoItemTopTextBinding.bind(helper.itemView)
        item.singleModel?.let {
            binding.mediaInteract.share(context, it, 2)
            binding.mediaInteract.comment(it) {
                it.intro(columnId, columnName = columnName)
            }
            binding.mediaInteract.like(context, it, 2) { likeCount ->
                adapter?.notifyChanged {
                    // The position is read when the callback fires, not at bind time.
                    val pos = position(helper)
                    item.propValue.dataList?.getOrNull(0)?.let { news ->
                        news.isLiked = true
                        news.likesCount = likeCount.toString()
                    }
                    setPayloadData(pos, item, "payload_interact")
                }
            }
            binding.mediaInteract.collect(it, 2) { isCollect ->
                adapter?.notifyChanged {
                    val pos = position(helper)
                    item.propValue.dataList?.getOrNull(0)?.let { news ->
                        news.isCollected = isCollect
                    }
                    setPayloadData(pos, item, "payload_interact")
                }
            }
        }
    }


}
