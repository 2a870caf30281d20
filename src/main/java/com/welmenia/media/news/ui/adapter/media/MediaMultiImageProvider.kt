/*
 * Binds a record into a row with three thumbnails: header and interaction bar through
 * MediaDetailListInteractTools, then the title and up to three images. It also sets a
 * video-duration badge, a heat indicator, and the publish time and read count. An update that
 * carries payloads rebinds only the header and interaction bar, and any other update runs the full
 * bind.
 */
package com.welmenia.media.news.ui.adapter.media

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem4Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot

class MediaMultiImageProvider(
    override val itemViewType: Int,
    override val layoutId: Int
) : BaseItemProvider<MediaInfoPageModel.Record>() {

    /**
     * Unlike the headline provider, the partial refresh here also rebinds the header views, using
     * the same named arguments as the full bind.
     */
    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if (payloads.isNotEmpty()) {
            // 局部刷新
            val binding = AppCommonItem4Binding.bind(helper.itemView)
            MediaDetailListInteractTools(context, item, getAdapter(), position(helper)).bindMedia(
                mediaHeaderRoot = binding.mediaHeaderRoot,
                mediaHeader = binding.mediaHeader,
                mediaInteractRoot = binding.mediaInteractRoot,
                mediaInteract = binding.mediaInteract,
                position = position(helper),
                isCanLike = item.isCanLike
            )
        } else {
            convert(helper, item)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        val binding = AppCommonItem4Binding.bind(helper.itemView)

        // Only the named parameters are supplied, so every other bindMedia parameter takes its
        // default value.
        MediaDetailListInteractTools(context, item, getAdapter(), position(helper)).bindMedia(
            mediaHeaderRoot = binding.mediaHeaderRoot,
            mediaHeader = binding.mediaHeader,
            mediaInteractRoot = binding.mediaInteractRoot,
            mediaInteract = binding.mediaInteract,
            position = position(helper),
            isCanLike = item.isCanLike
        )

        //标题
        binding.tvNewsTitle.text = item.title

        //图片1
        item.imageUrlList?.getOrNull(0)?.let {
            // Thumbnails read list indices 0, 1 and 2; with fewer than three URLs the missing slots
            // are skipped and keep whatever image the recycled view last held.
            imageLoaderOf().loadImage(
                view = binding.ivNews1,
                url = it,
                placeholder = R.mipmap.pic_placeholder_4_3,
                error = R.mipmap.pic_placeholder_4_3
            )
        }
        //图片2
        item.imageUrlList?.getOrNull(1)?.let {
            imageLoaderOf().loadImage(
                view = binding.ivNews2,
                url = it,
                placeholder = R.mipmap.pic_placeholder_4_3,
                error = R.mipmap.pic_placeholder_4_3
            )
        }
        //图片3
        item.imageUrlList?.getOrNull(2)?.let {
            imageLoaderOf().loadImage(
                view = binding.ivNews3,
                url = it,
                placeholder = R.mipmap.pic_placeholder_4_3,
                error = R.mipmap.pic_placeholder_4_3
            )
        }

        // Whether the duration badge is shown depends only on videoLength passing isViewVideoTime.
        // The image list is not checked.
        val isVideo = item.videoLength.isViewVideoTime()

        // The badge container's visibility follows isVideo, but the duration text below is set in
        // either case; it becomes null when videoLength is null.
        binding.reType.setVisibility(if (isVideo) View.VISIBLE else View.GONE)

        //视频时长
        binding.ivVideo.text = item.videoLength?.formatVideoTime()

        //热度
        binding.hotRoot.viewHot(
            item.status,
            item.viewCount,
            false
        )

        // Both views are made visible on every bind, so this row type always shows them whatever
        // state the recycled view held before.
        binding.itemInclude.tvTime.setVisibility(View.VISIBLE)
        binding.itemInclude.tvRead.setVisibility(View.VISIBLE)
        //时间
        binding.itemInclude.tvTime.text = item.publishTime?.formatTime()
        //浏览量
        binding.itemInclude.tvRead.text = item.viewCount?.formatRead()
    }

}
