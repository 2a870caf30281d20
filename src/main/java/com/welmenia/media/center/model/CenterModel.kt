package com.welmenia.media.center.model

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

// The pages of the other entries of the mine page (appointments, blacklist, help, invitation code,
// messages, my comments, collection and history) and their parameters.
class AppointmentModel

class BlockModel

class HelpCenterModel

class InviteCodeModel

class MessageModel

class MyCommentModel

class RecordModel

class ParamCollectionModel

class ParamDeleteHistoryModel
