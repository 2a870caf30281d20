/*
 * A Builder collects image urls, or one cover and video url, plus a release callback; build hands
 * the builder to ViewerHelper, which reads it when showing. Both show methods build a content view
 * and pass it to open, which places it in a full-screen dialog. On dismiss, the block given to
 * open yields the url and position, which then go to the builder's release callback. The content
 * view's tag holds the dialog so image pages can close it on click.
 */
package com.welmenia.media.style.widget.viewer

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo
import com.welmenia.media.utils.PathUtils

/**
 * 全屏查看图片（左右滑动）或播放一个视频；关闭时回调 onRelease（所看的地址、所在位置）
 */
class ViewerHelper private constructor(private val builder: Builder) {

    class Builder {
        internal var urls: List<String> = emptyList()
        internal var cover: String? = null
        internal var video: String? = null
        internal var release: ((previousUrl: String?, position: Int) -> Unit)? = null

        /**
         * Photos without a url are dropped, so indexes refer to the filtered list.
         */
        fun imageUrls(photos: List<ViewerPhoto>) = apply { urls = photos.mapNotNull { it.url } }

        fun imageUrls2(images: List<String>) = apply { urls = images }

        fun videos(coverUrl: String?, videoUrl: String?) = apply {
            cover = coverUrl
            video = videoUrl
        }

        fun onRelease(block: (previousUrl: String?, position: Int) -> Unit) = apply { release = block }

        fun build() = ViewerHelper(this)
    }

    /** 从第 index 张图开始看 */
    fun show(activity: FragmentActivity, index: Int, view: View) {
        val pager = ViewPager2(activity).apply {
            setBackgroundColor(Color.BLACK)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    ImageView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    imageLoaderOf().loadImage(holder.itemView as ImageView, builder.urls[position])
                    // The dialog is found through the pager's tag at click time, because open sets
                    // the tag only after the adapter is built.
                    holder.itemView.setOnClickListener { (this@apply.tag as? Dialog)?.dismiss() }
                }

                override fun getItemCount() = builder.urls.size
            }
            // The start page is set without animation, after the adapter exists.
            setCurrentItem(index, false)
        }
        // Reports the page shown at dismiss time, not the starting index; for an empty list
        // getOrNull gives null.
        open(activity, pager) { PathUtils.absolutePath(builder.urls.getOrNull(pager.currentItem)) to pager.currentItem }
    }

    /** 播放视频 */
    fun show(activity: FragmentActivity, view: View) {
        val player = SampleCoverVideo(activity).apply {
            setBackgroundColor(Color.BLACK)
            loadCoverImage(builder.cover, 0)
            setUp(PathUtils.absolutePath(builder.video), false, null)
            // Playback starts before the dialog is opened.
            startPlayLogic()
        }
        open(activity, player) {
            // The player is released before the result is reported, and the reported position for
            // a video is always 0.
            player.release()
            PathUtils.absolutePath(builder.video) to 0
        }
    }

    private fun open(activity: FragmentActivity, content: View, released: () -> Pair<String?, Int>) {
        Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(content)
            // Set before show, so an image click can always reach the dialog.
            content.tag = this
            setOnDismissListener {
                // released runs first, so the video player is already released when the builder's
                // callback sees the url.
                val (url, position) = released()
                builder.release?.invoke(url, position)
            }
            show()
        }
    }
}
