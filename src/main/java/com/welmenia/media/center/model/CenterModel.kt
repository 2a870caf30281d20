/*
 * Response and request shapes for the personal center pages. Every field has a default, so an
 * object can still be built when values are missing. Paged responses pair a list with a page
 * count; HelpCenterActivity, for example, compares pages with the page it loaded to decide whether
 * more can be loaded.
 */
package com.welmenia.media.center.model

import com.welmenia.media.style.model.DataListModel
import java.io.Serializable

/** 我的页面：租户配置的功能列表（code 为 CenterType） */
data class CenterModel(val personalFunctionList: List<PersonalFunction> = emptyList())

/** 一个功能入口：code 为 CenterType，icon 为空时用本地图标；联系我们的电话在 subTitle */
data class PersonalFunction(
    val code: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val subTitle: String? = null
)

/** 未读消息数 */
data class MessageUnreadCount(val count: Int = 0)

/** 我的评论一页 */
data class MyCommentModel(val records: List<MyCommentDataModel>? = null, val pages: Int = 0)

/** 我的一条评论及所评内容；isEdit、isChecked 为编辑时的选择状态 */
data class MyCommentDataModel(
    val commentId: String? = null,
    val content: String? = null,
    val createTime: String? = null,
    val contentTitle: String? = null,
    val contentImage: String? = null,
    val contentAuthor: String? = null,
    var isEdit: Boolean = false,
    var isChecked: Boolean = false
)

/** 浏览历史或收藏的一页；currentPage 为页码 */
data class RecordModel(val dataList: List<DataListModel?>? = null, val totalPage: String = "1", val currentPage: Int = 1) {
    /**
     * Read-only alias of currentPage, so callers can use current here as they do with
     * AppointmentModel.
     */
    val current get() = currentPage
}

/** 预约的直播一页 */
data class AppointmentModel(val records: List<Record>? = null, val pages: Int = 0, val currentPage: Int = 1) {
    val current get() = currentPage

    /**
     * One scheduled live; the start time, status and view count are kept as strings.
     */
    data class Record(
        val id: String? = null,
        val title: String? = null,
        val startTime: String? = null,
        val userName: String? = null,
        val coverImg: String? = null,
        val liveStatus: String? = null,
        val viewCount: String? = null
    )
}

/** 拉黑（relationType 1）或屏蔽（2）的用户一页 */
data class BlockModel(val records: List<BlockDataModel>? = null, val pages: Int = 0)

/**
 * A blocked or shielded user; BlockBlackActivity passes userId to cancelBlack or cancelShield, and
 * uses an empty string when it is null.
 */
data class BlockDataModel(val userId: String? = null, val nickName: String? = null, val avatar: String? = null)

/** 帮助中心一页 */
data class HelpCenterModel(val records: List<HelpModel>? = null, val pages: Int = 0)

/** 一条帮助：标题与内容（HTML） */
data class HelpModel(val id: String? = null, val title: String? = null, val content: String? = null) : Serializable

/** 邀请图（urls）与用户的邀请码 */
data class InviteCodeModel(val urls: List<String> = emptyList(), val inviteCode: String = "")

/** 消息一页 */
data class MessageModel(val records: List<MessageItemModel>? = null, val pages: Int = 0)

/**
 * read marks a message already read, and content defaults to an empty string rather than null.
 */
data class MessageItemModel(val id: String? = null, val content: String = "", val createTime: String? = null, val read: Boolean = false)

// 各列表请求的 model
data class MessageIdModel(val pushId: String)

/**
 * relationType is a string, like the type extra that BlockBlackActivity keeps.
 */
data class BlockIdModel(val relationType: String, val userId: String)

data class ParamAppointmentModel(val type: Int, val userId: String)

/**
 * For history and collections, type is the tab number RecordActivity gives its pages: 1 news, 2
 * video, 3 live.
 */
data class ParamHistoryModel(val type: Int, val userId: String)

data class ParamCollectionModel(val type: Int, val userId: String)

data class ParamDeleteHistoryModel(val type: Int, val userId: String)

class ParamHelpCenterModel
