/*
 * Links a SmartRefreshLayout, a scrolling view and a header image to a title bar. Pulling the
 * refresh header scales the image from its top edge. Scrolling fades the title bar's background
 * and its container from transparent to titleBarColor over the header's height minus the bar's
 * height, and block is told only when the header-showing state flips. stretching installs both
 * listeners and applies the state for scroll position 0 right away.
 */
package com.welmenia.media.utils

import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * 头图页的标题栏：下拉时头图随之拉伸；向上滚动时标题栏由透明渐变为 titleBarColor，titleBarContainer（标题栏里的
 * 头像、名称）随之显出。stretching 的回调在头图露出（true，标题栏透明）与收起（false）之间切换时通知
 */
class RefreshLayoutMediator @JvmOverloads constructor(
    private val refreshLayout: SmartRefreshLayout,
    private val scrollView: View,
    private val header: View,
    private val titleBar: View,
    private val titleBarContainer: View?,
    private val titleBarColor: Int = Color.WHITE
) {
    /**
     * Null until the first update, so the first update always notifies block.
     */
    private var showingHeader: Boolean? = null

    fun stretching(block: (showingHeader: Boolean) -> Unit): RefreshLayoutMediator {
        refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                val height = this@RefreshLayoutMediator.header.height
                // Skipped until the header has been laid out, because a height of 0 would divide
                // by zero.
                if (height <= 0) return
                // With the pivot at the top edge, the image stays anchored there and grows
                // downward and sideways.
                this@RefreshLayoutMediator.header.pivotY = 0f
                // A 300px header pulled down 60px scales to 1 + 60/300 = 1.2 on both axes.
                this@RefreshLayoutMediator.header.scaleX = 1f + offset.toFloat() / height
                this@RefreshLayoutMediator.header.scaleY = 1f + offset.toFloat() / height
            }
        })
        scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ -> update(scrollY, block) }
        // Applies the starting state (transparent bar) without waiting for a scroll.
        update(0, block)
        return this
    }

    private fun update(scrollY: Int, block: (Boolean) -> Unit) {
        // The fade distance is at least 1, so an unlaid-out header can't cause a division by zero.
        // For example, a header of 600 and a bar of 100 give 500; scrollY 250 then gives alpha
        // 127.
        val range = (header.height - titleBar.height).coerceAtLeast(1)
        val fraction = (scrollY.toFloat() / range).coerceIn(0f, 1f)
        titleBar.setBackgroundColor(ColorUtils.setAlphaComponent(titleBarColor, (fraction * 255).toInt()))
        titleBarContainer?.alpha = fraction
        // The header counts as showing until the fade completes, that is, until scrollY reaches
        // the range.
        val showing = fraction < 1f
        if (showing != showingHeader) {
            showingHeader = showing
            block(showing)
        }
    }
}
