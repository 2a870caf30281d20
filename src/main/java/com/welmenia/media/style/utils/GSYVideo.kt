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

    /** 列表播放：地址、封面、标题；id 作为播放标记 */
    fun initGSYVideoOption(context: Context, url: String?, cover: String?, title: String?, id: String?): GSYVideoOptionBuilder =
        GSYVideoOptionBuilder()
            .setUrl(url)
            .setVideoTitle(title)
            .setCacheWithPlay(false)

    /** 社交内容里的视频：封面图，点击播放 */
    fun initGSYVideoWeiChat(context: Context, player: SampleCoverVideo, cover: String?, id: String?, url: String?) {
        player.loadCoverImage(cover, R.mipmap.pic_placeholder_16_9)
        initGSYVideoOption(context, url, cover, null, id).build(player)
    }

    /** 全屏按钮 */
    fun SampleCoverVideo.fullscreen(block: () -> Unit) {
        fullscreenButton.throttleClick { block() }
    }

    @JvmName("fullscreenOf")
    fun fullscreen(player: SampleCoverVideo, block: () -> Unit) = player.fullscreen(block)

    /** 不显示播放器的标题与返回键 */
    fun hideTitleBar(player: StandardGSYVideoPlayer) {
        player.titleTextView.visibility = View.GONE
        player.backButton.visibility = View.GONE
    }
}
