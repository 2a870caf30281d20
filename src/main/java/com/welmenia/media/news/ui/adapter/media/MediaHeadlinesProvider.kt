/*
 * Binds one headline-style record into a list row: group name and round avatar, the interaction
 * bar, publish time, and a text block with an optional highlighted "#label#" prefix before the
 * title. Below the text, the row shows a video player, a nine-grid of images, or neither. A video
 * URL takes precedence over images. An update that carries payloads rebinds only the interaction
 * bar, while a full bind rebuilds every view. The displayMode value picks between the horizontal
 * and vertical sizes from LazyInitializer for whichever media view is shown.
 */
package com.welmenia.media.news.ui.adapter.media

import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.position
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.databinding.AppCommonHeadlinesItemBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.preview
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.extensions.videoCoverUrl
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.theme.SkinTheme

class MediaHeadlinesProvider(
    override val itemViewType: Int,
    override val layoutId: Int
) : BaseItemProvider<MediaInfoPageModel.Record>() {

    /**
     * A non-empty payload list is a partial update, so only the interaction bar is rebound, using
     * a new MediaDetailListInteractTools at the holder's current position. An empty list falls
     * through to the full bind.
     */
    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if (payloads.isNotEmpty()) {
            // 局部刷新
            val binding = AppCommonHeadlinesItemBinding.bind(helper.itemView)
            // These arguments match the full bind below, so a partial refresh leaves the
            // interaction bar in the same state a full bind would give it; the header slots are
            // null in both.
            MediaDetailListInteractTools(context, item, getAdapter(), position(helper)).bindMedia(
                null,
                null,
                binding.mediaInteractRoot,
                binding.mediaInteract,
                23,
                false,
                position(helper),
                item.isCanLike
            )
        } else {
            convert(helper, item)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        val binding = AppCommonHeadlinesItemBinding.bind(helper.itemView)

        binding.tvName.text = item.groupName

        //头像
        imageLoaderOf().loadCircleImage(
            view = binding.ivHead,
            url = item.groupImageUrl,
            placeholder = R.mipmap.pic_login_avatar_def,
            error = R.mipmap.pic_login_avatar_def
        )

        MediaDetailListInteractTools(context, item, getAdapter(), position(helper)).bindMedia(
            null,
            null,
            binding.mediaInteractRoot,
            binding.mediaInteract,
            23,
            false,
            position(helper),
            item.isCanLike
        )

        //时间
        binding.tvTime.text = item.publishTime?.formatTime()

        // Example: labelName "news" and title "Hi" give "#news#Hi", with only "#news#" in the
        // skin's primary color; a null or empty label gives just the title, and a null title adds
        // an empty string.
        val utils = SpanUtils()
        if (!item.labelName.isNullOrEmpty()) {
            utils.append("#" + item.labelName + "#").setForegroundColor(SkinTheme.colorPrimary())
        }
        utils.append(item.title.orEmpty())
        val span = utils.create()

        // The record is bound to the content view before the span is set, and color and click
        // handling are applied only after the content is in place.
        binding.tvContent.bind(item)
        binding.tvContent.setContent(span)
        binding.tvContent.spannableViewColor()
        binding.tvContent.spannableViewClicked()

        // A non-empty videoUrl shows the player and hides the grid even when imageUrlList also has
        // entries.
        if (!item.videoUrl.isNullOrEmpty()) {     //视频
            binding.videoPlayer.visibility = View.VISIBLE
            binding.nineGridView.visibility = View.GONE

            // Only displayMode 2 selects the horizontal size; any other value falls to the
            // vertical one.
            when (item.displayMode) {
                2 -> {
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                }
                else -> {
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                }
            }
            binding.videoPlayer.setRadius(dp2px(4f))

            // The cover URL is derived from the video URL, and the same derived cover is passed to
            // the preview below.
            GSYVideo.initGSYVideoWeiChat(
                context,
                binding.videoPlayer,
                cover = item.videoUrl!!.videoCoverUrl(),
                id = item.id,
                url = item.videoUrl
            )

            // The preview is wired only when the context resolves to an activity; otherwise the
            // player gets no preview setup on this bind.
            getActivity(context)?.let { activity ->
                binding.videoPlayer.previewVideo(
                    activity = activity,
                    coverUrl = item.videoUrl!!.videoCoverUrl(),
                    videoUrl = item.videoUrl
                )
            }
        } else {
            val imageList = item.imageUrlList
            // Each branch sets both media views' visibility explicitly, so a recycled row never
            // keeps the other kind of media visible.
            if (!imageList.isNullOrEmpty()) {    //图片
                binding.nineGridView.visibility = View.VISIBLE
                binding.videoPlayer.visibility = View.GONE

                // A new adapter holding a mutable copy of the URL list is built on every full
                // bind.
                binding.nineGridView.setAdapter(
                    NineGridImageAdapter(
                        context,
                        item.imageUrlList!!.toMutableList()
                    )
                )

                when (item.displayMode) {
                    2 -> {
                        binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)

                    }
                    else -> {
                        binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)

                    }
                }

                // Unlike the video path, the activity is passed here even if it is null, and the
                // list is copied again for the preview.
                binding.nineGridView.preview(
                    getActivity(context),
                    item.imageUrlList?.toMutableList()
                )
            } else {
                // With no video and no images, both media views are hidden and the row shows only
                // text and header.
                binding.videoPlayer.visibility = View.GONE
                binding.nineGridView.visibility = View.GONE
            }
        }
    }
}
