/*
 * Collects string constants used across the app: a password pattern, tenant codes, storage and
 * request key names, intent extras, event and payload tags, and a user-agent value.
 */
package com.welmenia.media.global

object Constance {
    // 第一次进入状态
    const val START_MAIN_INDEX = "main_index"

    // 密码正则
    const val PASSWORD = "^(?![A-Za-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{8,16}\$"

    // 阿坝租户
    const val TENANT_ABA = "YzMyMDA="

    // 藏文租户
    const val TENANT_TIBETAN = "YTMyMDA="

    /**
     * GlobalConfig saves and reads its params under this key, so changing it hides params saved
     * earlier.
     */
    const val KEY_GLOBAL_CONFIG = "global_config_unique"
    const val KEY_OPEN_TYPE = "openType"
    const val KEY_OPEN_ID = "openId"
    const val KEY_USER_ID = "userId"
    const val KEY_DEVICE_ID = "deviceId"
    const val KEY_TOKEN = "token"
    const val KEY_GRANT_TYPE = "grantType"
    const val KEY_AUTH_CODE = "authCode"
    const val KEY_AUTH_CODE_TYPE = "authCodeType"
    const val KEY_TENANT = "tenant"
    const val KEY_AUTHORIZATION = "Authorization"

    const val INTENT_ID = "intent_id"
    const val INTENT_TITLE = "intent_title"
    const val INTENT_CURRENT = "intent_current"
    const val INTENT_DATA = "intent_data"

    // 评论成功
    const val COMMENT_SUCCESS = "comment_success"
    // 点赞成功
    const val LIKE_DONE = "like_done"

    // eventBus
    const val EVENT_KEY_LOGIN_GLOBAL = "event_key_login_all"
    const val EVENT_KEY_FOLLOW = "event_follow"

    // 局部刷新 关注、取关
    const val PAYLOAD_FOLLOW = "payload_follow"
    // 局部刷新 点赞、评论
    const val PAYLOAD_INTERACT = "payload_interact"
    // 用户手机号
    const val PHONE = "phone"
    // UA
    const val UA_RRX = "sctv_district_2.0"
}
