/*
 * Fades pages in place: translationX undoes the pager's shift and alpha is 1 − |position|, so
 * position 0.25 shows at 0.75.
 */
package com.welmenia.media.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 翻页淡入淡出：页面停在原位，透明度随偏移变化
 */
class FadePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * page.width
        page.alpha = if (abs(position) >= 1f) 0f else 1f - abs(position)
    }
}
