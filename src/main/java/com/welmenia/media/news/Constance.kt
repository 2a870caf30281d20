package com.welmenia.media.news

/**
 * Plain concatenation with no separator, so "a".channelKey("bc") and "ab".channelKey("c") both
 * give "abc"; callers must pick keys that cannot collide this way.
 */
fun String.channelKey(key: String) = this + key

/** An event key of one channel column (jumpId): several channel columns do not hear each other. */
@JvmName("channelKeyOf")
fun channelKey(key: String, jumpId: String?) = key.channelKey(jumpId.orEmpty())

const val CLOSE_SOCKET = "close_socket"
const val OPEN_SOCKET = "open_socket"
const val EVENT_KEY_PROGRAM_SELECTED = "event_key_program_selected" // 电视banner 栏目选择
const val EVENT_KEY_OPEN_PROGRAM_LIST = "event_key_open_program_list" // 切换到栏目
const val EVENT_KEY_CHANNEL_TAB_RESET = "event_key_channel_tab_reset" // 切换到翻牌
const val EVENT_KEY_CHANNEL_SELECTED = "event_key_channel_selected" // 主页banner 频道选择
const val EVENT_KEY_PROGRAM_CLOSE = "event_key_program_close" // 节目单关闭
