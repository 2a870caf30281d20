/*
 * Banner adapters for the launcher. Both create full-size, centre-cropped ImageViews: one shows
 * splash ads, and the other shows guide images from drawable resource IDs. The ad adapter prefers
 * a saved local copy of each image over its URL.
 */
package com.welmenia.media.main.ui.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.main.model.AdItem
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.PathUtils
import com.youth.banner.adapter.BannerAdapter
import java.io.File

class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

/**
 * Matches the parent in both directions, so each banner page is covered edge to edge.
 */
private fun ViewGroup.fullImageView() = ImageView(context).apply {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    scaleType = ImageView.ScaleType.CENTER_CROP
}

/**
 * 开屏广告图：已下载到本地的用本地文件，否则用网络地址
 */
class AdvertisementAdapter(
    private val activity: Activity,
    adList: List<AdItem>
) : BannerAdapter<AdItem, ImageHolder>(adList) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) = ImageHolder(parent.fullImageView())

    override fun onBindView(holder: ImageHolder, data: AdItem, position: Int, size: Int) {
        // The saved path is looked up in MMKV by PathUtils.absolutePath of the image URL.
        val local = MMKVHelper.getInstance().getDocFilePath(PathUtils.absolutePath(data.imageUrl))
        // The local copy is used only if the file still exists; a null path or a deleted file
        // falls back to the remote imageUrl.
        val url = if (local != null && File(local).exists()) local else data.imageUrl
        imageLoaderOf().loadImage(holder.imageView, url)
    }
}

/**
 * 引导页图片
 */
class GuideAdapter(guideList: List<Int>) : BannerAdapter<Int, ImageHolder>(guideList) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int) = ImageHolder(parent.fullImageView())

    override fun onBindView(holder: ImageHolder, data: Int, position: Int, size: Int) {
        holder.imageView.setImageResource(data)
    }
}
