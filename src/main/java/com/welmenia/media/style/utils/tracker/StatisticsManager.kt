/*
 * A third lazy singleton with the same gating as the other trackers: every method builds an event
 * string, and track logs it only when the V3 switch is on. AttModel subclasses give user
 * attributes a fixed key. Their toString renders key=value, which joinToString uses when user
 * events are logged.
 */
package com.welmenia.media.style.utils.tracker

import com.welmenia.media.extensions.debugTag
import com.welmenia.media.global.GlobalConfig

/**
 * V3 统计（分析服务的简单替身：开启 V3 统计时把事件写入日志）
 */
class StatisticsManager private constructor() {

    private fun track(event: String) {
        if (GlobalConfig.getInstance().isV3TrackEnable()) "statistics: $event".debugTag("Tracker")
    }

    /** 点击：content 为点击带的文字（如搜索词），channel 为分享渠道 */
    fun trackerClick(name: String, contentId: String? = null, contentType: Int? = null, content: String? = null, channel: String? = null) =
        track("click $name $contentId $contentType $content $channel")

    /** 点击位置（1 轮播）上的内容 */
    fun trackerKeyPositionClick(position: Int, contentId: String?, title: String?, jumpType: String?, jumpContentType: String?) =
        track("position $position $contentId $title $jumpType $jumpContentType")

    fun trackerUserUpdate(attrs: List<AttModel>) = track("user ${attrs.joinToString()}")

    /**
     * With the default empty list, the event ends right after "register " with nothing following.
     */
    fun trackerUserRegister(attrs: List<AttModel> = emptyList()) = track("register ${attrs.joinToString()}")

    fun trackerStop() = track("stop")

    /** 直播、电视、广播开始与停止播放（name: 互动直播、电视直播、广播电台） */
    fun trackerStartLivePlayer(contentId: String?, title: String?, name: String) = track("play $name $contentId $title")

    fun trackerStopLivePlayer(contentId: String?, title: String?, name: String) = track("stop $name $contentId $title")

    fun unregisterAppLifeCycle() = track("unregister")

    companion object {
        private val INSTANCE by lazy { StatisticsManager() }

        @JvmStatic
        fun getInstance() = INSTANCE

        val instance: StatisticsManager
            @JvmName("instance") get() = INSTANCE
    }
}

/**
 * 上报的用户属性
 */
sealed class AttModel(val key: String, val value: String) {
    class Location(value: String) : AttModel("location", value)
    class Label(value: String) : AttModel("label", value)
    class WX(value: String) : AttModel("wechat", value)
    class QQ(value: String) : AttModel("qq", value)
    class Weibo(value: String) : AttModel("weibo", value)
    class Head(value: String) : AttModel("avatar", value)
    class Sex(value: String) : AttModel("sex", value)
    class Nick(value: String) : AttModel("nickname", value)

    /**
     * Example: Nick("abc") prints nickname=abc, and joinToString separates several attributes with
     * ", ".
     */
    override fun toString() = "$key=$value"
}
