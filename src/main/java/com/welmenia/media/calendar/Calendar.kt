/*
 * Holds a date and its mark data. For example, year 7, month 3, day 5 prints as 00070305.
 */
package com.welmenia.media.calendar

/**
 * 日历上的一天；scheme 不为空或 schemeColor 非 0 时为标记日。toString() 是标记表的键（yyyyMMdd）
 */
class Calendar {
    var year = 0
    var month = 0
    var day = 0
    var schemeColor = 0
    var scheme: String? = null

    override fun toString(): String = "%04d%02d%02d".format(year, month, day)
}
