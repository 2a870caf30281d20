package com.welmenia.media.style.utils

import android.content.Context
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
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
}
