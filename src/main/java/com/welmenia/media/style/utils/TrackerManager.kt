/*
 * Same shape as Tracker2Manager: a lazy singleton that turns each call into an event string and
 * logs it only when the old tracking switch is on. Events here also carry a sourceType. The
 * companion holds the mappings from content type and share platform to the numbers used in those
 * events.
 */
package com.welmenia.media.style.utils

import com.welmenia.media.extensions.debugTag
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.share.SharePlatformType

/**
 * 旧版埋点（分析服务的简单替身：开启旧埋点时把事件写入日志）
 */
class TrackerManager private constructor() {
    private var registered = false

    private fun track(event: String) {
        if (GlobalConfig.getInstance().isOldTrackEnable()) "tracker: $event".debugTag("Tracker")
    }

    fun trackerForeground() = track("foreground")

    fun trackerLogin() = track("login")

    fun trackerLogout() = track("logout")

    fun registerAppLifeCycle() {
        registered = true
    }

    fun release() {
        registered = false
    }

    fun trackerStartLive(contentId: String, title: String, sourceType: Int) = track("live $contentId $title $sourceType")

    fun trackerStartTV(contentId: String?, title: String?, sourceType: Int) = track("tv $contentId $title $sourceType")

    fun trackerLike(contentId: String, sourceName: String, isLike: Boolean, sourceType: Int) =
        track("like $contentId $sourceName $isLike $sourceType")

    fun trackerCollect(contentId: String, sourceName: String, isCollect: Boolean, sourceType: Int) =
        track("collect $contentId $sourceName $isCollect $sourceType")

    fun trackerComment(contentId: String, contentType: Int) = track("comment $contentId $contentType")

    fun trackerSearch(keyword: String) = track("search $keyword")

    fun trackerShare(contentId: String, title: String, shareType: Int, sourceType: Int) =
        track("share $contentId $title $shareType $sourceType")

    companion object {
        private val INSTANCE by lazy { TrackerManager() }

        @JvmStatic
        fun getInstance() = INSTANCE

        val instance: TrackerManager
            // Renamed for Java so the getter does not clash with getInstance() above.
            @JvmName("instance") get() = INSTANCE

        /** 内容类型对应的埋点来源类型：1 新闻 2 视频 3 直播，其余 0 */
        @JvmStatic
        fun getTrackerSourceTypeV2(contentType: Int?): Int = if (contentType != null && contentType in 1..3) contentType else 0

        /** 分享平台对应的埋点类型：1 微信 2 朋友圈 3 QQ 4 微博，复制链接等 0 */
        @JvmStatic
        fun getTrackShareTypeV2(platformName: String?): Int =
            listOf(SharePlatformType.SHARE_WX, SharePlatformType.SHARE_PYQ, SharePlatformType.SHARE_QQ, SharePlatformType.SHARE_WB)
                .indexOf(platformName) + 1
    }
}
