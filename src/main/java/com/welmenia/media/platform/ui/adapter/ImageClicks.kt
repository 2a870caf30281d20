/*
 * Opens the full-screen image viewer at the first image, anchored on a thumbnail view. hImageClick
 * and vImageClick ignore the view they receive and always anchor on ivOnePic. ImageBuilder
 * collects the URIs and the anchor view before start opens the viewer.
 */
package com.welmenia.media.platform.ui.adapter

import android.content.Context
import android.net.Uri
import android.view.View
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.databinding.PlatformApplyItemBinding
import com.welmenia.media.style.widget.viewer.ViewerHelper

/** 单张横图：点开全屏查看 */
internal fun hImageClick(item: PlatformDetailModel, provider: ApplyAdapter.HImageProvider, root: PlatformApplyItemBinding): (View) -> Unit =
    { ViewerHelper.Builder().imageUrls2(item.accessoryUrls).build().show(provider.activity, 0, root.ivOnePic) }

/** 单张竖图：点开全屏查看 */
internal fun vImageClick(item: PlatformDetailModel, provider: ApplyAdapter.VImageProvider, root: PlatformApplyItemBinding): (View) -> Unit =
    { ViewerHelper.Builder().imageUrls2(item.accessoryUrls).build().show(provider.activity, 0, root.ivOnePic) }

/** 全屏看图：图片地址与点开它的缩略图 */
internal class ImageBuilder {
    /**
     * Null entries are dropped when the viewer opens. For example, [a, null, b] gives the viewer
     * two images, so positions after a null shift down.
     */
    var imgUris: Array<Uri?>? = null
    var thumbView: View? = null
    var goodsTag: String? = null

    /**
     * Does nothing when the context leads to no activity or no thumbView was set. Otherwise it
     * always starts at index 0.
     */
    fun start(context: Context) {
        val activity = context.getActivity() ?: return
        val view = thumbView ?: return
        ViewerHelper.Builder().imageUrls2(imgUris.orEmpty().mapNotNull { it?.toString() }).build().show(activity, 0, view)
    }
}

/**
 * Runs the block on a new ImageBuilder and returns it; start still has to be called.
 */
internal fun imageBuilder(block: ImageBuilder.() -> Unit) = ImageBuilder().apply(block)
