/*
 * Maps the server's showStatus integers 0 to 6 to display titles, with UNKNOWN holding -1 and an
 * empty title.
 */
package com.welmenia.media.style.extensions

/**
 * 爆料、问政的处理状态（服务端的 showStatus）与显示文字
 */
enum class ShowStatusText(val value: Int, val title: String) {
    UNKNOWN(-1, ""),
    UNDER_REVIEW(0, "审核中"),
    TO_BE_REPLAYED(1, "待回复"),
    REPLAYED(2, "已回复"),
    PROCESSING(3, "处理中"),
    PROCESSED(4, "已处理"),
    REMOVED_FROM_THE_SHELF(5, "已下架"),
    REJECT(6, "已驳回")
}
