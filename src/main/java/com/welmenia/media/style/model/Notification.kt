package com.welmenia.media.style.model

/**
 * 推送点击时 cn.jpush.android.EXTRA 的内容：androidNotification_extras_key 是推送附带的 JSON
 */
data class NotificationExtraKey(val androidNotification_extras_key: String?)

/**
 * 推送附带的跳转：与列表项相同的 jumpType、jumpContentType、jumpId、jumpUrl
 */
data class NotificationMsgModel(
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?
)
