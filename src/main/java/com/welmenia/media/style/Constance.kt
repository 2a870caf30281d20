/*
 * Shared string constants: intent and message keys, a broadcast action and MIME type patterns.
 */
package com.welmenia.media.style

const val KEY_SEARCH_MORE = "search_more"

const val ACTION_JIGUANG_MESSAGE: String = "sctv.jpush.message"

const val MSG_UNREAD_MESSAGE_COUNT = "unread_message_count"

const val TYPE_IMAGE = "image/*"

const val TYPE_ALL = "*/*"
