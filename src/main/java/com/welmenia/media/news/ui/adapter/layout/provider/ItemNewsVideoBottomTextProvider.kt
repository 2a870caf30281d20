/*
 * Renders a full-width list item showing one article's title and image above an interaction bar.
 * convert fills the view from item.singleModel, and onClick opens that article through intro.
 * payloadInteract wires the share, comment, like and collect controls. The like and collect
 * callbacks write their result into the first entry of item.propValue.dataList. They then re-post
 * the item to the adapter under the "payload_interact" payload.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BasePayloadItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.paddingEndCompat
import com.welmenia.media.extensions.paddingStartCompat
import com.welmenia.media.extensions.position
import com.welmenia.media.extensions.setPayloadData
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.collect
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ListVideoItemBottomTextBinding
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * columnId and columnName may be null; they are only passed on to the intro calls made by a tap or
 * by the comment control.
 */
class ItemNewsVideoBottomTextProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    val columnId: String?,
    val columnName: String?,
) : BasePayloadItemProvider<ComponentStyleModel>() {



    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Occupy the whole row in a staggered grid
        val layoutParams = holder.itemView.layoutParams
        // Under other layout managers the params are not of this type, so nothing changes.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        super.convert(helper, item)
        // The binding is created again from itemView on every convert call instead of being kept
        // on the holder.
        ListVideoItemBottomTextBinding.bind(helper.itemView).apply {
            // Visibility and padding are set on every bind, so a recycled view never keeps values
            // left by an earlier bind.
            mediaInteractRoot.visibility = View.VISIBLE
            mediaInteract.llCollect.visibility = View.VISIBLE
            mediaInteract.llShare.paddingStartCompat = 16f.dp2px().toInt()
            mediaInteract.llLike.paddingEndCompat = 16f.dp2px().toInt()

            // When singleModel is null, the title and image keep whatever the recycled view showed
            // before.
            item.singleModel?.also { articleModel ->
                tvNewsTitle.text = articleModel.title
                // The same drawable serves as both placeholder and error image.
                imageLoaderOf().loadImage(
                    view = ivNews,
                    url = articleModel.minImageUrl,
                    placeholder = R.mipmap.pic_placeholder_3_2,
                    error = R.mipmap.pic_placeholder_3_2
                )
            }
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: ComponentStyleModel,
        position: Int,
    ) {
        // A tap does nothing when singleModel is null.
        data.singleModel?.also {
            it.intro(columnId, columnName = columnName)
        }
    }

    override fun payloadInteract(helper: BaseViewHolder, item: ComponentStyleModel) {
        val itemViewBinding = ListVideoItemBottomTextBinding.bind(helper.itemView)
        item.singleModel?.also { articleModel ->
            itemViewBinding.mediaInteract.apply {
                share(context, articleModel, 2)
                // The comment control's callback opens the article exactly as a tap on the item
                // does.
                comment(articleModel) {
                    articleModel.intro(columnId, columnName = columnName)
                }
                like(context, articleModel, 2) { count ->
                    adapter?.notifyChanged {
                        // The position is read from the holder when the callback fires, not when
                        // the controls were wired.
                        val position = position(helper)
                        item.propValue.dataList?.getOrNull(0)?.let {
                            // A like always sets isLiked to true and stores the count as text, so
                            // a callback count of 12 becomes "12".
                            it.isLiked = true
                            it.likesCount = count.toString()
                        }
                        // This runs even when dataList is null or empty, and then re-posts the
                        // item unchanged.
                        setPayloadData(position, item, "payload_interact")
                    }

                }
                collect(articleModel, 2) { isCollect ->
                    adapter?.notifyChanged {
                        val position = position(helper)
                        item.propValue.dataList?.getOrNull(0)?.let {
                            // The flag is stored as given, so a collect callback can also clear
                            // it.
                            it.isCollected = isCollect
                        }
                        setPayloadData(position, item, "payload_interact")
                    }

                }
            }
        }

    }
}
