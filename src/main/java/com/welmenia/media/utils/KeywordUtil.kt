/*
 * Colors every case-insensitive occurrence of a keyword inside a text.
 */
package com.welmenia.media.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * 搜索结果中关键字着色
 */
object KeywordUtil {

    /** text 中每处 keyword（不区分大小写）染成 color；text 为空时为空串 */
    fun getColorString(text: String?, keyword: String?, color: Int): CharSequence {
        val span = SpannableString(text.orEmpty())
        // A null or empty keyword returns the plain text, which also keeps the loop from matching
        // an empty string forever.
        if (keyword.isNullOrEmpty()) return span
        var start = span.indexOf(keyword, ignoreCase = true)
        while (start >= 0) {
            span.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after each match, so matches never overlap: "aa" in "aaaa" colors
            // 0–2 and 2–4.
            start = span.indexOf(keyword, start + keyword.length, ignoreCase = true)
        }
        return span
    }
}
