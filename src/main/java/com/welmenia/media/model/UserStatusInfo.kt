package com.welmenia.media.model

/**
 * 用户状态详情
 */
data class UserStatusInfo(
    val account: String?,
    val avatar: String?,
    val isLive: Boolean?,
    val nickName: String?,
    val mobile: String?,
    val sex2: String?,
    val attribution: String?
)
