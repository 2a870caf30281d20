/*
 * Plain data classes for the live room screens: a live's details, one page of same-group lives,
 * chat messages, the host's posts, the program schedule by day with its shows, and the TV or radio
 * channel tabs. Only isChoose in the two schedule classes is mutable, so a list can mark the
 * chosen day or show in place. ChannelTabModel also serves directly as an entry for the tab
 * layout.
 */
package com.welmenia.media.news.model

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * 直播间：liveStatus "1" 直播中；stream 直播流；isComment 聊天室能否发言；groupId 同类直播的分组
 */
data class LiveDetailModel(
    val id: String,
    val title: String,
    val liveStatus: String?,
    val stream: String?,
    val coverImg: String?,
    val groupId: String?,
    val pageViewsCount: String?,
    val isComment: Boolean,
    val shareUrl: String?,
    val shareTitle: String?,
    val shareDescription: String?,
    val shareImageUrl: String?
)

/** 直播间同类推荐的一页（第 current 页，共 pages 页）；回复把这一页放在 result 里 */
data class MoreLiveModel(val current: Int, val pages: Int, val records: MutableList<LiveDetailModel>?, val result: MoreLiveModel?)

data class RequestMoreLiveModel(val liveId: String, val groupId: String)

/** 聊天室的一条消息 */
data class ChatRoomModel(val userId: String?, val userName: String?, val userHeadUrl: String?, val content: String?)

/** 直播间里主播发的图文 */
data class InLiveDataModel(
    val userName: String?,
    val userHeaderImage: String?,
    val text: String?,
    val releaseTime: String?,
    val pictures: MutableList<String>
)

/** 节目单的一天（date: yyyy-MM-dd） */
data class LookBackModel(val date: String?, val list: List<LookBackItemModel>?, var isChoose: Boolean)

/** 一档节目：timeStart 为 yyyyMMddHHmmss；state "1" 直播中、"2" 可回看、"3" 未开始 */
data class LookBackItemModel(val name: String?, val timeStart: String?, val state: String?, var isChoose: Boolean)

/** 频道栏目的标签：电视或广播 */
data class ChannelTabModel(val title: String?, val selectedIcon: Int, val unselectedIcon: Int) : CustomTabEntity {
    /**
     * A null title shows as an empty tab label rather than failing, and the two icons are handed
     * to the tab layout unchanged.
     */
    override fun getTabTitle() = title.orEmpty()
    override fun getTabSelectedIcon() = selectedIcon
    override fun getTabUnselectedIcon() = unselectedIcon
}
