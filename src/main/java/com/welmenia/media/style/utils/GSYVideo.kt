/*
 * Builds GSYVideoPlayer option builders and small player tweaks. Every option helper goes through
 * initGSYVideoOption, which sets the URL and title and turns off caching during playback.
 * initGSYVideoWeiChat loads the cover into the player itself, then applies the built options to
 * that same player.
 */
package com.welmenia.media.style.utils

import android.content.Context
import android.view.View
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo

/**
 * 列表视频的播放设置
 */
object GSYVideo {

    /** 列表播放：地址、封面、标题；id 作为播放标记；直播流（isLive）与点播一样不边播边缓存 */
    fun initGSYVideoOption(
        context: Context?,
        url: String?,
        cover: String? = null,
        title: String? = null,
        id: String? = null,
        isLive: Boolean = false
    ): GSYVideoOptionBuilder =
        GSYVideoOptionBuilder()
            .setUrl(url)
            .setVideoTitle(title)
            .setCacheWithPlay(false)

    /**
     * 短视频播放：地址、封面、标题与内容 id；横竖屏（displayMode）、拖动与预览由播放器处理（这里的播放器不解码，没有这些）
     */
    fun initGSYVideoTikTokOption(
        context: Context,
        url: String?,
        thumbImage: String?,
        title: String?,
        contentId: String?,
        displayMode: Int,
        disableSeek: Boolean,
        openPreView: Boolean
    ): GSYVideoOptionBuilder = initGSYVideoOption(context, url, thumbImage, title, contentId)

    /** 社交内容里的视频：封面图，点击播放 */
    fun initGSYVideoWeiChat(context: Context, player: SampleCoverVideo, cover: String?, id: String?, url: String?) {
        player.loadCoverImage(cover, R.mipmap.pic_placeholder_16_9)
        // build(player) applies the options to this player instance; the cover was set directly
        // above, not through the builder.
        initGSYVideoOption(context, url, cover, null, id).build(player)
    }

    /** 全屏按钮 */
    fun SampleCoverVideo.fullscreen(block: () -> Unit) {
        // The block is attached to the player's own fullscreen button through throttleClick,
        // replacing any click handler that was set earlier.
        fullscreenButton.throttleClick { block() }
    }

    /**
     * This function and the extension above would compile to the same JVM signature (player,
     * block), so the JvmName is needed to avoid a clash.
     */
    @JvmName("fullscreenOf")
    fun fullscreen(player: SampleCoverVideo, block: () -> Unit) = player.fullscreen(block)

    /** 不显示播放器的标题与返回键 */
    fun hideTitleBar(player: StandardGSYVideoPlayer) {
        player.titleTextView.visibility = View.GONE
        player.backButton.visibility = View.GONE
    }
}
