/*
 * Defines the two expand states and the item-side store that SpannableTextView reads and writes.
 */
package com.welmenia.media.expandabletextview.model

/** 展开/收起状态 */
enum class StatusType { STATUS_EXPAND, STATUS_CONTRACT }

/**
 * 列表项保存自己的展开状态，复用视图时恢复
 */
interface ExpandableStatusFix {
    fun setStatus(status: StatusType?)
    fun getStatus(): StatusType
}
