package com.welmenia.media.style.widget.gsyvideo

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.share.ShareModel

/**
 * 列表中的视频：封面图，播放时记下所播内容（分享、统计用）
 */
class SampleCoverVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StandardGSYVideoPlayer(context, attrs) {

    var contentType = 0
    var contentId: String? = null
    var activity: Activity? = null
    var shareModel: ShareModel? = null

    val coverImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    /** 画面区域（封面在其中） */
    val surfaceContainer = FrameLayout(context)

    init {
        surfaceContainer.addView(coverImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(surfaceContainer, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun loadCoverImage(url: String?, placeholder: Int) {
        imageLoaderOf().loadImage(coverImage, url, placeholder, placeholder)
    }
}
