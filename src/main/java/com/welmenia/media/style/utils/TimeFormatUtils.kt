/*
 * format() builds a new SimpleDateFormat on every call, so both helpers parse yyyy-MM-dd without
 * sharing one instance between threads.
 */
package com.welmenia.media.style.utils

import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 节目单日期（yyyy-MM-dd）的显示
 */
object TimeFormatUtils {
    private fun format() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /** 今天显示“今天”，其余显示 MM-dd */
    fun formatLockBackTime(date: String): String =
        if (TimeUtils.isToday(date, format())) toText(R.string.txt_today) else date.substring(5)

    /** 星期几 */
    fun getWeek(date: String): String = TimeUtils.getChineseWeek(date, format())
}
