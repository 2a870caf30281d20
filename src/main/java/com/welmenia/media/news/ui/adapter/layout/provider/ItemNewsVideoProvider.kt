/*
 * Binds a full-width news video card: a title and thumbnail from the item's singleModel, plus a
 * bar with share, comment, like and collect controls. Tapping the card or its comment button opens
 * the item through intro, with the column id and name given at construction. After a like or
 * collect, the first entry of the item's dataList is updated, and the item is set again at the
 * holder's position under the "payload_interact" tag.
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
import com.welmenia.media.style.databinding.ListVideoItemNotPlayBinding
import com.welmenia.media.style.model.ComponentStyleModel

class ItemNewsVideoProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BasePayloadItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            // Only staggered-grid layout params carry isFullSpan, so other layout managers leave
            // the params untouched.
            lp.isFullSpan = true //占满列宽
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        super.convert(helper, item)
        val binding = ListVideoItemNotPlayBinding.bind(helper.itemView)
        // These are set on every bind, so a reused view never keeps a hidden bar or collect button
        // from an earlier state.
        binding.mediaInteractRoot.isVisible = true
        binding.mediaInteract.llCollect.isVisible = true

        binding.mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
        binding.mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())

        // When singleModel is null, the title and image keep whatever the reused view last showed.
        item.singleModel?.let {
            binding.tvNewsTitle.text = it.title
            imageLoaderOf().loadImage(binding.ivNews, it.minImageUrl, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2)
        }


    }

    /**
     * The view and position are ignored, and a null singleModel makes the tap do nothing.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        data.singleModel?.let {
            it.intro(columnId, columnName = columnName)
        }
    }

    override fun payloadInteract(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = ListVideoItemNotPlayBinding.bind(helper.itemView)
        item.singleModel?.let {
            binding.mediaInteract.share(context, it, 2)
            binding.mediaInteract.comment(it) {
                it.intro(columnId, columnName = columnName)
            }
            binding.mediaInteract.like(context, it, 2) {
                //点赞成功数量
                it1 ->
                adapter?.notifyChanged {
                    // The position is read when the like succeeds, not at bind time, so it matches
                    // where the holder sits by then.
                    val position = this.position(helper)
                    // Only the first dataList entry changes; a null or empty list skips the
                    // update, but the payload is still set.
                    item.propValue.dataList?.getOrNull(0)?.apply {
                        isLiked = true
                        likesCount = it1.toString()
                    }
                    setPayloadData(position, item, "payload_interact")
                }
            }
            binding.mediaInteract.collect(it, 2) { isCollect ->
                adapter?.notifyChanged {
                    val position = this.position(helper)
                    item.propValue.dataList?.getOrNull(0)?.apply {
                        // The flag takes the value the callback reports, so it can turn collect on
                        // or off.
                        isCollected = isCollect
                    }
                    setPayloadData(position, item, "payload_interact")
                }
            }
        }
    }
}
