/*
 * Binds a full-width headline card in a multi-type list. convert fills the publish time, the
 * labeled content text and one media area, chosen by headlinesType: a video player, a nine-grid of
 * images, or neither. The interaction bar and the author or group header are filled by separate
 * payload hooks, so those parts can refresh without a full rebind. columnId and columnName are
 * passed along on every navigation the card starts. The like callback writes the new like state
 * into the item and then asks for an interaction payload rebind.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BasePayloadItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.position
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.setPayloadData
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonHeadlinesItemBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.preview
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.extensions.videoCoverUrl
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.theme.SkinTheme

class ItemHeadlinesProvider(
    override val itemViewType: Int,
    @LayoutRes override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BasePayloadItemProvider<ComponentStyleModel>() {

    /**
     * These are the headlinesType codes: TEXT is 1, VIDEO is 2 and IMAGE_TEXT is 3. Any value
     * other than VIDEO or IMAGE_TEXT, TEXT included, hides both media views.
     */
    companion object {
        const val TEXT = 1
        const val VIDEO = TEXT + 1
        const val IMAGE_TEXT = VIDEO + 1
    }



    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemView.layoutParams?.let {
            // Under a staggered grid the card is forced to span every column. Params from any
            // other layout manager are left as they are.
            if (it is StaggeredGridLayoutManager.LayoutParams) {
                it.isFullSpan = true
            }
        }
    }

    /**
     * The binding is rebuilt from the holder's view on each call, so every field shown must be set
     * here or it keeps what a recycled holder last displayed.
     */
    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        super.convert(helper, item)
        val binding = AppCommonHeadlinesItemBinding.bind(helper.itemView)
        binding.mediaInteractRoot.isVisible = true

        val llShare = binding.mediaInteract.llShare
        // The share item gets 16dp of start padding and the like item gets 16dp of end padding,
        // which insets the two outer ends of the interaction row.
        llShare.setPaddingStartCompat(dp2px(16F).toInt())

        val llLike = binding.mediaInteract.llLike
        llLike.setPaddingEndCompat(dp2px(16F).toInt())

        val singleModel = item.singleModel
        // When singleModel is null, only the interaction padding above is applied, and the text
        // and media views keep their previous content.
        if (singleModel != null) {
            binding.tvTime.text = singleModel.publishTime?.formatTime()

            val spans = SpanUtils()
            // A non-empty label is prefixed in theme primary color around hash marks. For example,
            // labelTitle "Sport" renders as "#Sport#" followed by the content.
            if (!singleModel.labelTitle.isNullOrEmpty()) {
                spans.append("#${singleModel.labelTitle}#")
                    .setForegroundColor(SkinTheme.colorPrimary())
            }
            // Null content is appended as an empty string, so the spanned text is still built even
            // when only a label exists.
            val spanned = spans.append(singleModel.content ?: "").create()
            //构建 ExpandableStatusFix 的视图点击状态
            binding.tvContent.bind(item)
            binding.tvContent.setContent(spanned)
            binding.tvContent.spannableViewColor()
            binding.tvContent.spannableViewClicked()

            when (singleModel.headlinesType) {
                VIDEO -> {
                    // For video, the player is shown only when a media URL exists, and the
                    // nine-grid is always hidden.
                    binding.videoPlayer.isVisible = !singleModel.mediaUrl.isNullOrEmpty()
                    binding.nineGridView.isVisible = false

                    if (!singleModel.mediaUrl.isNullOrEmpty()) {
                        // display mode 2 means horizontal video
                        val viewSizeHorizontal =
                            singleModel.displayMode?.toIntOrNull() == 2
                        // Any other displayMode, including null or a non-numeric string, falls
                        // back to the vertical size.
                        if (viewSizeHorizontal) {
                            binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                        } else {
                            binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                        }

                        binding.videoPlayer.setRadius(dp2px(4F))
                        // The cover image is derived from the same media URL that is passed as the
                        // video source.
                        GSYVideo.initGSYVideoWeiChat(
                            context,
                            binding.videoPlayer,
                            singleModel.mediaUrl!!.videoCoverUrl(),
                            singleModel.jumpId,
                            singleModel.mediaUrl
                        )
                        // The preview is attached only when the context resolves to an Activity;
                        // otherwise the player is set up with no preview.
                        context.getActivity()?.let { activity ->
                            binding.videoPlayer.previewVideo(
                                activity,
                                singleModel.mediaUrl!!.videoCoverUrl(),
                                singleModel.mediaUrl
                            )
                        }
                    }
                }
                IMAGE_TEXT -> {
                    binding.nineGridView.isVisible = true
                    binding.videoPlayer.isVisible = false

                    val images = singleModel.headlinesImages
                    // A new adapter is created on every bind from headlinesImages.
                    binding.nineGridView.adapter = NineGridImageAdapter(context, images)
                    // The single-image size comes from the first entry of images, not
                    // headlinesImages. A width of at least the height counts as horizontal, so an
                    // 800x800 image uses the horizontal size. If images is null or empty, the grid
                    // keeps its previous single-image size.
                    singleModel.images?.getOrNull(0)?.let {
                        if (it.width_2 >= it.height_2) {
                            binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
                        } else {
                            binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
                        }
                    }
                    binding.nineGridView.preview(context.getActivity(), images)
                }
                else -> {
                    // This branch handles TEXT and any unknown type, which show text only.
                    binding.nineGridView.isVisible = false
                    binding.videoPlayer.isVisible = false
                }
            }
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: ComponentStyleModel,
        position: Int
    ) {
        // Tapping the card opens the intro with the column context. Nothing happens when
        // singleModel is null.
        data.singleModel?.intro(columnId, columnName = columnName)
    }

    /**
     * This wires the share, comment and like actions for the current model. The comment action
     * opens the same intro as a card tap.
     */
    override fun payloadInteract(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonHeadlinesItemBinding.bind(helper.itemView)
        item.singleModel?.let { model ->
            binding.mediaInteract.share(context, model, 23)
            binding.mediaInteract.comment(model) {
                model.intro(columnId, columnName = columnName)
            }
            binding.mediaInteract.like(
                context,
                model,
                23
            ) {
                // The like callback's value becomes likesCount as a string, and isLiked is set to
                // true on the first dataList entry. The item is then re-posted with the
                // "payload_interact" payload, so only this hook runs again.
                adapter?.notifyChanged {
                    item.propValue.dataList?.getOrNull(0)?.apply {
                        isLiked = true
                        likesCount = it.toString()
                    }
                    setPayloadData(this.position(helper), item, "payload_interact")
                }
            }
        }
    }

    /**
     * The header shows the group when isMediaGroupForHeadline is set and the author otherwise. In
     * both cases a missing image falls back to the default avatar.
     */
    override fun payloadFollow(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonHeadlinesItemBinding.bind(helper.itemView)
        item.singleModel?.let {
            if (it.isMediaGroupForHeadline) {
                binding.tvName.text = it.groupName
                if (it.groupImageUrl.isNullOrEmpty()) {
                    binding.ivHead.setImageResource(R.mipmap.pic_login_avatar_def)
                } else {
                    imageLoaderOf().loadImage(
                        binding.ivHead,
                        it.groupImageUrl,
                        R.mipmap.pic_login_avatar_def,
                        R.mipmap.pic_login_avatar_def
                    )
                }
                // groupId and groupName are read from item.singleModel when the avatar is clicked,
                // not when it is bound. Details open with jumpType "2" and jumpContentType "24".
                binding.ivHead.throttleClick {
                    startDetails(
                        jumpType = "2",
                        jumpContentType = "24",
                        jumpId = item.singleModel?.groupId,
                        jumpTitle = item.singleModel?.groupName,
                        columnId = columnId,
                        columnName = columnName
                    )
                }
                // The follow button is hidden in both branches.
                binding.tvFocus.isVisible = false
            } else {
                binding.tvName.text = it.author
                // This removes any click listener a recycled holder kept from the group branch, so
                // an author avatar does not open a group.
                binding.ivHead.setOnClickListener(null)
                if (it.avatar.isNullOrEmpty()) {
                    binding.ivHead.setImageResource(R.mipmap.pic_login_avatar_def)
                } else {
                    imageLoaderOf().loadImage(
                        binding.ivHead,
                        it.avatar,
                        R.mipmap.pic_login_avatar_def,
                        R.mipmap.pic_login_avatar_def
                    )
                }
                binding.tvFocus.isVisible = false
            }
        }
    }

}
