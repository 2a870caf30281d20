/*
 * A lazily created singleton. Each tracking method formats its arguments into one event string and
 * passes it to track. track logs it with the Tracker tag only when the new tracking switch in
 * GlobalConfig is on. The lifecycle methods only flip the registered flag.
 */
package com.welmenia.media.style.utils

import com.welmenia.media.extensions.debugTag
import com.welmenia.media.global.GlobalConfig

/**
 * 新版埋点（分析服务的简单替身：开启新埋点时把事件写入日志）
 */
class Tracker2Manager private constructor() {
    private var registered = false

    private fun track(event: String) {
        // The switch is read on every call, so a config change applies to the next event.
        if (GlobalConfig.getInstance().isSobeyTrackEnable()) "tracker2: $event".debugTag("Tracker")
    }

    fun trackerForeground() = track("foreground")

    fun trackerLogin() = track("login")

    fun registerAppLifeCycle() {
        registered = true
    }

    fun release() {
        registered = false
    }

    fun trackerStartLive(contentId: String, title: String) = track("live $contentId $title")

    fun trackerStartTV(contentId: String?, title: String?) = track("tv $contentId $title")

    fun trackerLike(contentId: String, sourceName: String, isLike: Boolean) = track("like $contentId $sourceName $isLike")

    fun trackerCollect(contentId: String, sourceName: String, isCollect: Boolean) =
        track("collect $contentId $sourceName $isCollect")

    fun trackerComment(contentId: String) = track("comment $contentId")

    fun trackerSearch(keyword: String) = track("search $keyword")

    fun trackerShare(contentId: String, title: String, shareType: Int) = track("share $contentId $title $shareType")

    companion object {
        private val INSTANCE by lazy { Tracker2Manager() }

        @JvmStatic
        fun getInstance() = INSTANCE

        val instance: Tracker2Manager
            // Without this JvmName the getter would compile to getInstance() and clash with the
            // method above; Java sees instance() instead.
            @JvmName("instance") get() = INSTANCE

        /** 分享平台对应的埋点类型，与旧版相同 */
        @JvmStatic
        fun getTrackShareTypeV1(platformName: String?): Int = TrackerManager.getTrackShareTypeV2(platformName)
    }
}
